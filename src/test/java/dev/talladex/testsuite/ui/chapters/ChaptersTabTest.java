/*
 * Exercises the chapters tab end to end. It covers the root list, opening a chapter whose Markdown
 * body has bullets and a picture, and moving into a nested chapter and back with the breadcrumbs.
 * Every step taps visible text, then runs the looper until the expected text shows up.
 */
package dev.talladex.testsuite.ui.chapters;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.shownContaining;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.PictureDrawable;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import io.noties.markwon.core.spans.BulletListItemSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Chapters tab on the bank in assets/banks/chapters (source: src/main/banks). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ChaptersTabTest {

    @Test
    public void listsTheRootChaptersAndOpensOneWithItsBulletsAndImages() {
        MainActivity activity = launch().get();
        View root = openChaptersTab(activity);
        assertTrue(shows(root, "About this practice"));
        assertTrue(shows(root, "Right of way"));
        assertTrue(shows(root, "Speed and distance"));
        // The root list shows only chapter titles, never a chapter's body text.
        assertFalse(shownContaining(root, "Right of way decides") != null);

        tap(root, "Sign shapes");
        await(() -> shownContaining(root, "Red octagon") != null);
        Spanned body = (Spanned) shownContaining(root, "Red octagon").getText();
        // Four bullet spans in the rendered body show the Markdown list arrived as list items
        // rather than plain text.
        assertEquals(4, body.getSpans(0, body.length(), BulletListItemSpan.class).length);
        assertTrue(shows(root, "Stop"));
        assertTrue(shows(root, "Give way"));
        ImageView image = activity.findViewById(R.id.imageView);
        // The chapter image must be a PictureDrawable, not a bitmap drawable.
        assertTrue(image.getDrawable() instanceof PictureDrawable);
        assertFalse(shows(root, "About this practice"));
    }

    @Test
    public void anInnerChapterOpensAndTheBreadcrumbGoesBack() {
        MainActivity activity = launch().get();
        View root = openChaptersTab(activity);

        tap(root, "Right of way");
        await(() -> shownContaining(root, "Right of way decides") != null);
        tap(root, "Junctions");
        await(() -> shownContaining(root, "At a junction of equal roads") != null);
        assertNotNull(activity.findViewById(R.id.breadcrumbsTextView));

        // The breadcrumb is found by its string resource. The first tap goes up one level to Right
        // of way and its sub-chapters; the second goes back to the root list.
        tap(root, activity.getString(R.string.title_chapters_breadcrumbs));
        await(() -> shownContaining(root, "Right of way decides") != null);
        assertTrue(shows(root, "Roundabouts"));
        tap(root, activity.getString(R.string.title_chapters_breadcrumbs));
        await(() -> shows(root, "Sign shapes"));
    }

    private static View openChaptersTab(MainActivity activity) {
        View root = activity.getWindow().getDecorView();
        BottomNavigationView navigation = activity.findViewById(R.id.mainBottomNavigationView);
        navigation.setSelectedItemId(R.id.chapters);
        // Sign shapes is a root chapter, so seeing it means the tab has loaded its list.
        await(() -> shows(root, "Sign shapes"));
        return root;
    }
}
