package app.ui.items;

import app.test.model.mode.TestModeSnapshot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

/**
 * List item wrapping a TestModeSnapshot; equality and hash depend only on the snapshot.
 */
public final class TestModeItem extends y0.h.a.t.a<TestModeViewHolder> {
    public final TestModeSnapshot testModeSnapshot;

    /**
     * isAvailable is copied into b. TestModeViewHolder reads b to pick the card color, to enable
     * the card and to choose whether the message shows.
     */
    public TestModeItem(TestModeSnapshot testModeSnapshot) {
        j.f(testModeSnapshot, "testModeSnapshot");
        this.testModeSnapshot = testModeSnapshot;
        // base item state flag
        this.b = testModeSnapshot.isAvailable;
    }

    @Override
    public int b() {
        return R.layout.layout_item_test_mode;
    }

    @Override
    public RecyclerView.ViewHolder c(View view) {
        j.f(view, "v");
        return new TestModeViewHolder(view);
    }

    @Override
    public int getType() {
        return R.id.testModeItemId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof TestModeItem) && j.b(this.testModeSnapshot, ((TestModeItem) obj).testModeSnapshot)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null snapshot hashes to 0, matching the equality test on the snapshot alone.
        TestModeSnapshot testModeSnapshot = this.testModeSnapshot;
        if (testModeSnapshot != null) {
            return testModeSnapshot.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = y0.b.a.a.a.p("TestModeItem(testModeSnapshot=");
        sb.append(this.testModeSnapshot);
        sb.append(")");
        return sb.toString();
    }
}
