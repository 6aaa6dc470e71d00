package app.statistics.hilt.item;

import app.domain.Test;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

public final class StatisticsTestFilterChipItem extends y0.h.a.t.a<StatisticsTestFilterChipViewHolder> {

	public final Test test;

	public StatisticsTestFilterChipItem(final Test test) {
		super();

		j.f(test, "test");

		this.test = test;

		// a_3 takes the test id, so two items for the same test share that value.
		this.a_3 = test.id;
	}

	@Override public RecyclerView.a0 c(final View v) {
		j.f(v, "v");
		return new StatisticsTestFilterChipViewHolder(v);
	}

	@Override
	public boolean equals(Object other) {
		if(this != other) {
			if(other instanceof StatisticsTestFilterChipItem) {
				StatisticsTestFilterChipItem o = (StatisticsTestFilterChipItem)other;if(j.b(test, o.test))
					return true;
			}return false;
		}return true;
	}

	@Override
	public int getType() {

		// Each item kind needs its own type; reusing this id for another item would mix their
		// holders.
		return R.id.statisticsTestFilterChipItemId;
	}

	@Override
	public int hashCode() {
		Test test = this.test;
		// A null test hashes to 0.
		return test != null ? test.hashCode() : 0;
	}

	@Override
	public String toString() {
		return y0.b.a.a.a.p("StatisticsTestFilterChipItem(test=").append(test).append(")").toString();
	}

	@Override
	public int b() {
		return R.layout.layout_item_stats_test_filter_chip;
	}

}
