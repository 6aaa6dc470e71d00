package dev.talladex.testsuite.ui.chapters;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.PictureDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
        assertFalse(shownContaining(root, "Right of way decides") != null);

        tap(root, "Sign shapes");
        await(() -> shownContaining(root, "Red octagon") != null);
        Spanned body = (Spanned) shownContaining(root, "Red octagon").getText();
        assertEquals(4, body.getSpans(0, body.length(), BulletListItemSpan.class).length);
        assertTrue(shows(root, "Stop"));
        assertTrue(shows(root, "Give way"));
        ImageView image = activity.findViewById(R.id.imageView);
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
        await(() -> shows(root, "Sign shapes"));
        return root;
    }

    /** Taps the shown view with this text, or the nearest clickable view holding it. */
    private static void tap(View root, String text) {
        View view = null;
        for (TextView found : withText(root, text)) {
            if (found.isShown()) {
                view = found;
            }
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        settle();
    }

    private static TextView shownContaining(View view, String part) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownContaining(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
