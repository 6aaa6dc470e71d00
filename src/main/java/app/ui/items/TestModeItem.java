/*
 * Wraps one TestModeSnapshot as a FastAdapter list item that inflates layout_item_test_mode into a
 * TestModeViewHolder, which reads the snapshot's TestMode when binding. Equality and hashing
 * depend only on the snapshot, so two items with equal snapshots compare equal whatever their
 * identifier or enabled state.
 */
package app.ui.items;

import app.test.model.mode.TestModeSnapshot;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class TestModeItem extends AbstractItem<TestModeViewHolder> {
    public final TestModeSnapshot testModeSnapshot;

    /**
     * isAvailable is copied into the enabled flag. TestModeViewHolder reads it to pick the card color, to enable
     * the card and to choose whether the message shows.
     */
    public TestModeItem(TestModeSnapshot testModeSnapshot) {
        Intrinsics.checkNotNullParameter(testModeSnapshot, "testModeSnapshot");
        this.testModeSnapshot = testModeSnapshot;
        // base item state flag
        setEnabled(testModeSnapshot.isAvailable);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_test_mode;
    }

    @Override
    public TestModeViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        return new TestModeViewHolder(view);
    }

    @Override
    public int getType() {
        // FastAdapter uses this value as the RecyclerView view type, so holders made by
        // getViewHolder are reused only among items reporting this same type.
        return R.id.testModeItemId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof TestModeItem) && Intrinsics.areEqual(this.testModeSnapshot, ((TestModeItem) obj).testModeSnapshot)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        TestModeSnapshot testModeSnapshot = this.testModeSnapshot;
        if (testModeSnapshot != null) {
            // The hash is the snapshot's own hash, which matches equals because equals also
            // compares nothing but the snapshot.
            return testModeSnapshot.hashCode();
        }
        return 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("TestModeItem(testModeSnapshot=");
        sb.append(this.testModeSnapshot);
        sb.append(")");
        return sb.toString();
    }
}
