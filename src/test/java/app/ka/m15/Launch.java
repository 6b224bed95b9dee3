/*
 * Renders the launched main activity's window off screen and saves the result as a PNG file under
 * target. Native graphics mode makes drawing produce real pixels, so the image shows what the
 * screen would hold.
 */
package app.ka.m15;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void start() throws Exception {
        View view = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
        // Runs main-looper tasks due within the next five seconds, so the captured frame shows the
        // state after delayed work has run.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        // The size comes from the laid-out decor view; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // PNG is lossless, so the quality value of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
