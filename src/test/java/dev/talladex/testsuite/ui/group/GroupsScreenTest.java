/*
 * Checks the group screens reached from the options screen on a narrow, tall window: the topics
 * list, the training that one topic starts, and the column count of the tickets grid. Navigation
 * goes through OptionsPath and taps on visible text, waiting until the target screen is on top.
 */
package dev.talladex.testsuite.ui.group;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.shows;
import static dev.talladex.testsuite.AppRobot.tap;
import static dev.talladex.testsuite.ui.test.OptionsPath.openOptions;
import static dev.talladex.testsuite.ui.test.OptionsPath.runningConfig;
import static dev.talladex.testsuite.ui.test.OptionsPath.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.trafficcoderu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class GroupsScreenTest {

    @Test
    public void theTopicsListTheirGroupsAndAGroupStartsItsTraining() {
        MainActivity activity = openOptions();
        View root = activity.getWindow().getDecorView();

        tap(activity.getWindow().getDecorView(), "Topics");
        await(() -> shows(root, "Road signs"));
        for (String topic : new String[] {"Right of way", "Speed and distance", "Safe driving"}) {
            assertTrue(topic, shows(root, topic));
        }

        tap(activity.getWindow().getDecorView(), "Right of way");
        // The running configuration is read only after TestFragment is on top.
        await(() -> top(activity) instanceof TestFragment);
        TestConfig config = runningConfig(activity);
        assertEquals(TestConfig.Type.GROUP, config.type);
        // A group run must use the group-training mode id held by the test fragment's registry.
        assertEquals(((TestFragment) top(activity)).getTestModeRegistry().groupTrainingId.longValue(), config.testModeId);
        // The question counter shows ten questions for this group.
        await(() -> shows(root, "Right of way") && shows(root, "Question 1 of 10"));
    }

    @Test
    public void theGroupsTakeTheColumnsOfTheirDimension() {
        MainActivity activity = openOptions();
        View root = activity.getWindow().getDecorView();

        tap(activity.getWindow().getDecorView(), "Tickets");
        await(() -> shows(root, "Ticket 1"));

        RecyclerView groups = activity.findViewById(R.id.groupsRecyclerView);
        int multiplier = activity.getResources().getInteger(R.integer.span_multiplier_groups);
        // The grid has two columns per multiplier, with the multiplier read from resources for
        // this window; a multiplier of 2 would give 4 spans.
        assertEquals(2 * multiplier, ((GridLayoutManager) groups.getLayoutManager()).getSpanCount());
    }
}
