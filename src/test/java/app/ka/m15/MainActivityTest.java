/*
 * Drives the main activity under Robolectric through two flows. The first checks that the splash
 * hides after five seconds and the mod page is loaded from assets. The second checks that the
 * download button copies the first listed file into Downloads, loads an interstitial and opens the
 * completion screen. It also checks that a file whose copy fails is left out of the summary.
 */
package app.ka.m15;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a fresh, fully set-up activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void showsTheSplashFiveSecondsOverTheModPage() throws Exception {
        View splash = activity.findViewById(R.id.splashImageView);
        assertEquals(View.VISIBLE, splash.getVisibility());
        // Advances the simulated clock by five seconds and runs the delayed tasks due in that
        // time; without it the splash stays visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, splash.getVisibility());
        assertEquals("file:///android_asset/", shadowOf(activity.webView).getLastLoadDataWithBaseURL().baseUrl);
        // The path is relative, so the test must run with the module directory as its working
        // directory.
        assertEquals(Files.readString(Path.of("assets/mcpe.html")), shadowOf(activity.webView).getLastLoadDataWithBaseURL().data);
    }

    /**
     * Finds the button as the second child of the web view's parent, so reordering that layout
     * breaks the test.
     */
    @Test
    public void downloadButtonCopiesTheModAndListsItOnTheCompletedScreen() throws Exception {
        ((ViewGroup) activity.webView.getParent()).getChildAt(1).performClick();
        String name = MainActivity.FILES_TO_COPY[0];
        Path copy = Path.of(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), name);
        assertArrayEquals(Files.readAllBytes(Path.of("assets", name)), Files.readAllBytes(copy));
        assertTrue(activity.mInterstitialAd.isLoaded());
        // Robolectric records started activities instead of launching them, so the completion
        // screen is built from the recorded intent.
        CompletedDownloadActivity completed = Robolectric.buildActivity(CompletedDownloadActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        assertEquals(CompletedDownloadActivity.class.getName(), completed.getIntent().getComponent().getClassName());
        // With one file named a, the summary reads the header, a blank line, then "a" and a
        // newline.
        assertEquals("These files were copied to Download folder: \n\n" + name + "\n", completed.textShow.getText().toString());
        Files.delete(copy);
        // A directory now holds the file's name, so the next copy cannot write there.
        Files.createDirectory(copy);
        activity.onRockButtonPressed(null);
        assertFalse(MainActivity.TEXT_COMPLETED_DOWNLOAD.contains(name));
    }
}
