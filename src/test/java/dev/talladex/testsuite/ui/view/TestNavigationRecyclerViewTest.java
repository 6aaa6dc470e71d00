/*
 * Builds the question strip inside a bare activity and checks what each node's button shows: its
 * result, whether it is current, and its flag badge. Changes go in through setNodesCount,
 * selectNode, setNodeAnswerResult or submitList. holder() then idles the main looper so the
 * updates and binding run before a node's view holder is read. States are read from the button's
 * drawable state, so the checks follow what the button draws.
 */
package dev.talladex.testsuite.ui.view;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewOverlay;

import androidx.appcompat.app.AppCompatActivity;

import app.test.state.QuestionResult;
import app.ui.navigation2.NavigationItemViewHolder;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView.NavigationModel;
import dev.talladex.trafficcoderu.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestNavigationRecyclerViewTest {
    private TestNavigationRecyclerView strip;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Built in code with no attribute set, then made the activity's whole content.
        strip = new TestNavigationRecyclerView(activity, null);
        activity.setContentView(strip);
    }

    @Test
    public void growingKeepsTheNodesAndAddsUnansweredOnes() {
        strip.setNodesCount(3);
        strip.selectNode(1);
        strip.setNodeAnswerResult(0, QuestionResult.ANSWERED_CORRECT);

        // Growing from 3 to 5 keeps node 0's result and node 1 as current; the new nodes start
        // unanswered and not current.
        strip.setNodesCount(5);

        assertEquals(5, strip.getAdapter().getItemCount());
        assertTrue(has(0, R.attr.state_correct));
        assertTrue(has(1, R.attr.state_current));
        assertTrue(has(4, R.attr.state_unanswered));
        assertFalse(has(4, R.attr.state_current));
    }

    @Test
    public void shrinkingPastTheCurrentNodeDropsTheSelection() {
        strip.setNodesCount(5);
        strip.selectNode(4);

        // Node 4 was current. Shrinking to 2 drops it, and selecting node 0 afterwards leaves only
        // node 0 current.
        strip.setNodesCount(2);
        strip.selectNode(0);

        assertEquals(2, strip.getAdapter().getItemCount());
        assertTrue(has(0, R.attr.state_current));
        assertFalse(has(1, R.attr.state_current));
    }

    @Test
    public void eachNodeShowsItsResultOrHidesItAndShowsItsFlagAndOneIsCurrent() throws Exception {
        // In the assertions, node 2's first flag makes it current and node 1's second flag gives
        // it the badge.
        strip.submitList(Arrays.asList(
                new NavigationModel(0, 10L, QuestionResult.ANSWERED_CORRECT, false, false),
                new NavigationModel(1, 11L, QuestionResult.ANSWERED_INCORRECT, false, true),
                new NavigationModel(2, 12L, QuestionResult.VISITED_UNANSWERED, true, false),
                new NavigationModel(3, 13L, QuestionResult.ANSWERED_INCORRECT_HIDDEN, false, false)));

        assertTrue(has(0, R.attr.state_correct));
        assertTrue(has(1, R.attr.state_incorrect));
        assertTrue(has(2, R.attr.state_unanswered) && has(2, R.attr.state_current));
        // A hidden incorrect result shows the hidden state instead of the incorrect one.
        assertTrue(has(3, R.attr.state_hidden) && !has(3, R.attr.state_incorrect));
        assertFalse(has(0, R.attr.state_current) || has(1, R.attr.state_current));
        assertFalse(badged(0));
        assertTrue(badged(1));
    }

    private NavigationItemViewHolder holder(int node) {
        // 100 ms of main-looper time lets posted list updates and layout finish before the holder
        // is looked up.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return (NavigationItemViewHolder) strip.findViewHolderForAdapterPosition(node);
    }

    private boolean has(int node, int state) {
        // Scans the button's current drawable state for the one attribute.
        for (int s : holder(node).navigationButton.getDrawableState()) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }

    /** The flag is a badge drawable in the button's overlay. */
    private boolean badged(int node) throws Exception {
        ViewOverlay overlay = holder(node).navigationButton.getOverlay();
        // The overlay's drawables sit in private platform fields read by reflection; an empty or
        // missing list means no badge.
        Field group = ViewOverlay.class.getDeclaredField("mOverlayViewGroup");
        group.setAccessible(true);
        Object overlayGroup = group.get(overlay);
        Field drawables = overlayGroup.getClass().getDeclaredField("mDrawables");
        drawables.setAccessible(true);
        List<?> list = (List<?>) drawables.get(overlayGroup);
        return list != null && !list.isEmpty();
    }
}
