/*
 * A FastAdapter list item for one test in the statistics filter chips. It holds the Test, takes
 * the test id as its identifier, and builds a StatisticsTestFilterChipViewHolder for the chip
 * layout. Equality and hash code depend on the test alone, so items made for equal tests compare
 * equal.
 */
package app.statistics.hilt.item;

import app.domain.Test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class StatisticsTestFilterChipItem extends com.mikepenz.fastadapter.items.AbstractItem<StatisticsTestFilterChipViewHolder> {

	public final Test test;

	public StatisticsTestFilterChipItem(final Test test) {
		super();

		Intrinsics.checkNotNullParameter(test, "test");

		this.test = test;

		// The identifier takes the test id, so two items for the same test share that value.
		setIdentifier(test.id);
	}

	@Override public StatisticsTestFilterChipViewHolder getViewHolder(final View v) {
		Intrinsics.checkNotNullParameter(v, "v");
		return new StatisticsTestFilterChipViewHolder(v);
	}

	@Override
	public boolean equals(Object other) {
		// The same reference is equal; otherwise the other object must be a chip item whose test
		// is equal by Intrinsics.areEqual.
		if(this != other) {
			if(other instanceof StatisticsTestFilterChipItem) {
				StatisticsTestFilterChipItem o = (StatisticsTestFilterChipItem)other;if(Intrinsics.areEqual(test, o.test))
					return true;
			}return false;
		}return true;
	}

	@Override
	public int getType() {

		// FastAdapter groups views by this id as the item's view type.
		return R.id.statisticsTestFilterChipItemId;
	}

	@Override
	public int hashCode() {
		Test test = this.test;
		// The constructor rejects a null test, so the 0 branch is not reached for items built
		// through it.
		return test != null ? test.hashCode() : 0;
	}

	@Override
	public String toString() {
		return new StringBuilder("StatisticsTestFilterChipItem(test=").append(test).append(")").toString();
	}

	@Override
	public int getLayoutRes() {
		return R.layout.layout_item_stats_test_filter_chip;
	}

}
