/*
 * Tests the full-screen image screen opened from a question: its drawable, its status bar colour,
 * its tap-to-hide app bar, and that a copy in the app's files folder is preferred over the image
 * shipped with the app. Native graphics mode makes bitmaps real, so the PNG written in the test
 * decodes at its true size.
 */
package dev.talladex.testsuite.ui.media;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.ui.test.OptionsPath.openOptions;
import static dev.talladex.testsuite.ui.test.OptionsPath.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel;
import dev.talladex.trafficcoderu.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MediaDetailsScreenTest {

    @Test
    public void aQuestionsImageShowsFullScreenUnderItsOwnStatusBarColour() {
        MainActivity activity = openQuestionWithImage();
        // Remembered so the test can check that going back restores the colour.
        int statusBar = activity.getWindow().getStatusBarColor();

        ImageView image = openImage(activity);

        assertNotNull(image.getDrawable());
        assertEquals(activity.getColor(R.color.mediaDetailsPrimaryVariantColor), activity.getWindow().getStatusBarColor());
        View appBar = activity.findViewById(R.id.mediaDetailsAppBarLayout);
        // Each tap on the image toggles the app bar: hidden first, then shown again.
        image.performClick();
        assertEquals(View.INVISIBLE, appBar.getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, appBar.getVisibility());

        // Back must return to the same question and restore the earlier status bar colour.
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Question 1 of 10"));
        assertEquals(statusBar, activity.getWindow().getStatusBarColor());
    }

    @Test
    public void aDownloadedCopyOfTheImageIsShownBeforeTheBundledOne() throws Exception {
        MainActivity activity = openQuestionWithImage();
        openImage(activity);
        // The media key names the downloaded file. It is read from the details screen's view
        // model, which must have loaded by now.
        String key = new ViewModelProvider(top(activity)).get(MediaDetailsViewModel.class).media.getValue().data.key;
        activity.getOnBackPressedDispatcher().onBackPressed();
        settle();
        // A 12 by 12 PNG is written to files/media under that key; its width tells it apart from
        // the bundled image.
        File media = new File(activity.getFilesDir(), "media");
        media.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(media, key))) {
            Bitmap.createBitmap(12, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        ImageView image = openImage(activity);

        // A width of 12 proves the second opening read the file that was just written.
        assertEquals(12, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());
    }

    private static MainActivity openQuestionWithImage() {
        MainActivity activity = openOptions();
        View root = activity.getWindow().getDecorView();
        tap(activity.getWindow().getDecorView(), "Topics");
        await(() -> shows(root, "Road signs"));
        tap(activity.getWindow().getDecorView(), "Road signs");
        await(() -> shows(root, "Question 1 of 10"));
        return activity;
    }

    private static ImageView openImage(MainActivity activity) {
        activity.findViewById(R.id.contentImageView).performClick();
        // Waits until the details fragment is on top and its image view has a drawable, so callers
        // always get a loaded image.
        await(() -> top(activity) instanceof MediaDetailsFragment
                && ((ImageView) activity.findViewById(R.id.mediaDetailsImageView)).getDrawable() != null);
        return activity.findViewById(R.id.mediaDetailsImageView);
    }
}
