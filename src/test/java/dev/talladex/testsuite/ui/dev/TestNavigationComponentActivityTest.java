/*
 * Tests a development screen whose strip of 50 navigation nodes gets answered automatically as
 * time passes. The first test moves the Robolectric clock forward a second at a time and follows
 * the current node by its drawable states. The second checks that the timed runs reach the last
 * node and stop once the screen is destroyed.
 */
package dev.talladex.testsuite.ui.dev;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui.navigation2.NavigationItemViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import app.test.state.QuestionResult;

import com.mikepenz.fastadapter.FastAdapter;

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView.TestNavigationItem;

import dev.talladex.trafficcoderu.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TestNavigationComponentActivityTest {

    @Test
    public void nodesTurnAnsweredOneAfterAnotherAsSecondsPass() {
        TestNavigationComponentActivity activity =
                Robolectric.buildActivity(TestNavigationComponentActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.testNavigationRecyclerView);
        assertEquals(50, strip.getAdapter().getItemCount());

        // Node 3 is where the first test expects the current node to start.
        int current = 3;
        for (int second = 0; second < 3; second++) {
            assertTrue(has(strip, current, R.attr.state_current) && has(strip, current, R.attr.state_unanswered));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            int next = current;
            // Skips every node already showing correct or incorrect. next must end up past
            // current, so at least one node was answered in that second.
            while (has(strip, next, R.attr.state_correct) || has(strip, next, R.attr.state_incorrect)) {
                next++;
            }
            assertTrue(next > current);
            current = next;
        }
    }

    @Test
    public void theRunsEndAtTheLastNodeAndWithTheScreen() {
        TestNavigationComponentActivity activity =
                Robolectric.buildActivity(TestNavigationComponentActivity.class).setup().get();
        // Sixty clock seconds outlast the 47 nodes from 3 to 49, at the one-a-second pace the
        // first test sees.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertNotEquals(QuestionResult.VISITED_UNANSWERED, result(activity, 49));

        ActivityController<TestNavigationComponentActivity> closed =
                Robolectric.buildActivity(TestNavigationComponentActivity.class).setup();
        // Destroying a second instance right away must stop its run: two seconds later, node 3 is
        // still unanswered.
        closed.pause().stop().destroy();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(QuestionResult.VISITED_UNANSWERED, result(closed.get(), 3));
    }

    /**
     * Reads the answer from the adapter item's model, so it works for nodes whose views are not
     * laid out.
     */
    private static QuestionResult result(TestNavigationComponentActivity activity, int node) {
        RecyclerView strip = activity.getBinding().recyclerView;
        return ((TestNavigationItem) ((FastAdapter<?>) strip.getAdapter()).getItem(node)).testNavigationModel.answerResult;
    }

    private static boolean has(RecyclerView strip, int node, int state) {
        // Every call also moves the clock forward 20 ms, which adds up across the loops above.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        // The holder is null for a node that is not laid out, and the next line would then throw.
        NavigationItemViewHolder holder = (NavigationItemViewHolder) strip.findViewHolderForAdapterPosition(node);
        for (int s : holder.navigationButton.getDrawableState()) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }
}
