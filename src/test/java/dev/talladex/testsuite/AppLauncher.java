/*
 * Launches the app the way a device launcher would and saves what the window drew, so the screen
 * can be looked at rather than asserted on. The activity class is found at run time through the
 * package manager, so the code names no activity of its own.
 */
package dev.talladex.testsuite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start in its host (README: the start command): Robolectric launches the activity that
 * the launcher intent resolves to, lets the main looper run for a while, and writes a picture of
 * the window to target/screen.png. It is not one of the tests (Surefire doesn't pick it up).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // Limiting the launcher intent to this package makes resolveActivity return the app's own
        // entry activity. Setting that class name then makes the intent explicit.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo resolved = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        launch.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name);
        Class<? extends Activity> activityClass = Class.forName(resolved.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, launch).setup().get();
        // Thirty rounds of a 100 ms sleep give background threads about three seconds of real
        // time. Each idle runs whatever they have posted to the main looper by then.
        for (int step = 0; step < 30; step++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The screen.file system property, when set, replaces the default path, which is relative
        // to the working directory.
        File screen = new File(System.getProperty("screen.file", "target/screen.png"));
        try (OutputStream out = new FileOutputStream(screen)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("The screen: " + screen.getAbsolutePath());
    }
}
