/*
 * Shows the copy summary that MainActivity writes into a static field just before starting this
 * screen; it reads that field once, on creation.
 */
package app.ka.m15;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class CompletedDownloadActivity extends Activity {

    TextView textShow;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_completed_download);
        textShow = findViewById(R.id.textView);
        textShow.setText(MainActivity.TEXT_COMPLETED_DOWNLOAD);
    }


}
