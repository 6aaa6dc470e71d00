/*
 * Tells a GridLayoutManager how many columns each row of the test options list spans. It looks up
 * the item at a position in the FastAdapter and reads that item's width from integer resources
 * through TestOptionsFragment.
 */
package app.test.hilt;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.items.DimensionItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import app.ui.items.TestModeItem;

import dev.talladex.testsuite.ui.test.TestOptionsFragment;
import dev.talladex.trafficcoderu.R;

public final class OptionsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final FastAdapter $adapter;
    public final TestOptionsFragment fragment;

    public OptionsSpanSizeLookup(TestOptionsFragment testOptionsFragment, FastAdapter itemAdapter) {
        this.fragment = testOptionsFragment;
        this.$adapter = itemAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The lookup runs again on every call, so the span always follows the item currently at
        // that position.
        IItem item = this.$adapter.getItem(position);
        if (item instanceof DimensionItem) {
            return this.fragment.getResources().getInteger(R.integer.span_dimension_item);
        }
        if (item instanceof TestModeItem) {
            return this.fragment.getResources().getInteger(R.integer.span_test_mode_item);
        }
        // Any other item type, and a null item, takes 6 spans.
        return 6;
    }
}
