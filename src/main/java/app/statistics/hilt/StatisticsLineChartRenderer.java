package app.statistics.hilt;

import com.github.mikephil.charting.charts.LineChart;

import dev.talladex.testsuite.ui.statistics.StatisticsFragment;

import y0.e.b.a.d.n;
import y0.e.b.a.k.m;
import y0.e.b.a.l.f;
import y0.e.b.a.l.h;

public final class StatisticsLineChartRenderer extends m {

	public final StatisticsFragment fragment;

	public StatisticsLineChartRenderer(
		StatisticsFragment fragment,
		LineChart       chart,
		h viewPortHandler,
		n   xAxis,
		f   trans
	) {
		super(viewPortHandler, xAxis, trans);

		this.fragment = fragment;
	}

	/**
	 * Runs after super.c(), so this value replaces whatever super.c() left in h.E.
	 */
	@Override public void c() {
		super.c();

		// E is static on h, so this applies to every h, not only this chart's. intValue truncates,
		// e.g. 12.9 becomes 12.
		h.E = ((Number) fragment.labelWidth.getValue()).intValue();
	}

}
