package dev.talladex.testsuite.ui.dev;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.ui.navigation2.NavigationItemViewHolder;

import androidx.recyclerview.widget.RecyclerView;

import dev.talladex.trafficcoderu.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TestNavigationComponentActivityTest {

    @Test
    public void nodesTurnAnsweredOneAfterAnotherAsSecondsPass() {
        TestNavigationComponentActivity activity =
                Robolectric.buildActivity(TestNavigationComponentActivity.class).setup().get();
        RecyclerView strip = activity.findViewById(R.id.testNavigationRecyclerView);
        assertEquals(50, strip.getAdapter().getItemCount());

        int current = 3;
        for (int second = 0; second < 3; second++) {
            assertTrue(has(strip, current, R.attr.state_current) && has(strip, current, R.attr.state_unanswered));
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            int next = current;
            while (has(strip, next, R.attr.state_correct) || has(strip, next, R.attr.state_incorrect)) {
                next++;
            }
            assertTrue(next > current);
            current = next;
        }
    }

    private static boolean has(RecyclerView strip, int node, int state) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
        NavigationItemViewHolder holder = (NavigationItemViewHolder) strip.findViewHolderForAdapterPosition(node);
        for (int s : holder.navigationButton.getDrawableState()) {
            if (s == state) {
                return true;
            }
        }
        return false;
    }
}
