/*
 * Loads an HTML page from the app's assets into a WebView, shows a timed splash image over it, and
 * serves a banner ad plus an interstitial ad. A button handler copies each listed asset into the
 * public Download folder and records which copies succeeded in a static string. It then opens the
 * completion screen, which reads that string, so the string must be set before that screen starts.
 * The interstitial is reloaded after each close so that one can be ready for the next press.
 */
package app.ka.m15;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class MainActivity  extends AppCompatActivity {

    public static final String SOURCE_FILE_NAME = "mcpe.html";
    /**
     * Each name serves both as the asset path and as the file name appended to the Download folder
     * path.
     */
    public static final String[] FILES_TO_COPY = new String [] { "ShapeShifter Mod Fix-3.js" };

    /**
     * Written by onRockButtonPressed and read by CompletedDownloadActivity.onCreate; being static,
     * it passes the summary to that screen without intent extras.
     */
    public static String TEXT_COMPLETED_DOWNLOAD = "";

    WebView webView;
    AdView mAdView;
    InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_main);
        // The splash image is shown before the page loads and hides after 5000 ms, whether or not
        // the page has finished loading.
        runSplashPage(5000);
        webView = findViewById(R.id.activity_main_webview);
        mAdView = findViewById(R.id.adView);

        // read file from assets to string
        try {
            InputStream is = getAssets().open(SOURCE_FILE_NAME);
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            StringBuilder buf = new StringBuilder();
            // Each line is re-terminated with a newline because readLine strips line endings.
            String line = null;
            while ((line = in.readLine()) != null) buf.append(line).append('\n');
            // enter html string to webview
            webView.loadDataWithBaseURL("file:///android_asset/", buf.toString(), "text/html", null, null);
        } catch (IOException e) {
            // If the asset cannot be read, the WebView stays empty, but the ads below are still
            // requested.
            e.printStackTrace();
        }

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mAdView.loadAd(adRequest);

        // Create the InterstitialAd and set the adUnitId.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_ad_unit_id));

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Load the next interstitial.
                requestNewInterstitial();
            }
        });

        // This is the first load; every later load comes from onAdClosed.
        requestNewInterstitial();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    public void onRockButtonPressed(View view) {
        StringBuilder builder = new StringBuilder();
        builder.append("These files were copied to Download folder: ").append("\n\n");
        for (String filePath : FILES_TO_COPY) {
            // Only successful copies are listed and failures are left out without notice, so the
            // summary can end up naming no files at all.
            if (copyFromAssetToDownload(filePath)) builder.append(filePath).append("\n");
        }
        TEXT_COMPLETED_DOWNLOAD = builder.toString();

        Intent completeActivityIntent = new Intent(getApplicationContext(), CompletedDownloadActivity.class);
        startActivity(completeActivityIntent);

        // If the interstitial has not finished loading, nothing is shown and the press does not
        // retry it.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }

    }

    public boolean copyFromAssetToDownload (String assetFilePath) {

        try {
            InputStream is = getAssets().open(assetFilePath);
            File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            // An asset named a.js yields <Download>/a.js, and FileOutputStream overwrites any
            // existing file of that name.
            String targetFilePath = downloadFolder.getAbsolutePath() + "/" + assetFilePath;
            File targetFile = new File(targetFilePath);
            OutputStream os = new FileOutputStream(targetFile);
            byte[] fileBytes = new byte[4096];
            int bytesRead = 0;
            // read returns -1 at end of stream; the > 0 test also stops the loop on a zero-byte
            // read.
            while ((bytesRead = is.read(fileBytes)) > 0 ) {
                os.write(fileBytes, 0, bytesRead);
            }
            os.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            // Any IOException, whether from opening the asset, creating the target or copying,
            // returns false.
            return false;
        }


    }

        /**
         * The Handler is created on the main thread during onCreate, so the hide runs on the UI
         * thread after delay milliseconds.
         */
        private void runSplashPage(int delay) {
            final ImageView splashImageView = findViewById(R.id.splashImageView);
            splashImageView.setVisibility(View.VISIBLE);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashImageView.setVisibility(View.GONE);
                }
            }, delay);
        }
}
