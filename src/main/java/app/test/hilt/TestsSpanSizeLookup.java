/*
 * Tells the tests grid how many spans each row takes. TestItem rows use the span_test_item integer
 * resource read through TestsFragment. Any other item, and a null item, takes 2 spans.
 */
package app.test.hilt;

import androidx.recyclerview.widget.GridLayoutManager;

import app.ui.items.TestItem;

import dev.talladex.testsuite.ui.test.TestsFragment;
import dev.talladex.trafficcoderu.R;

public final class TestsSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final com.mikepenz.fastadapter.FastAdapter $adapter;
    public final TestsFragment fragment;

    public TestsSpanSizeLookup(TestsFragment testsFragment, com.mikepenz.fastadapter.FastAdapter itemAdapter) {
        this.fragment = testsFragment;
        this.$adapter = itemAdapter;
    }

    @Override
    public int getSpanSize(int position) {
        // The resource is read on every call through the fragment's current Resources, so the
        // value comes from the fragment's current configuration.
        return this.$adapter.getItem(position) instanceof TestItem ? this.fragment.getResources().getInteger(R.integer.span_test_item) : 2;
    }
}
