// Stand-in for the Mobile Ads SDK: what an ad tells its listener.
package com.google.android.gms.ads;

/**
 * The SDK's listener has more callbacks than this.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
