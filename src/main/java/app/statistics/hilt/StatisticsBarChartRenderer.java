package app.statistics.hilt;

import com.github.mikephil.charting.charts.BarChart;

import dev.talladex.testsuite.ui.statistics.StatisticsFragment;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class StatisticsBarChartRenderer extends XAxisRenderer {

	public final StatisticsFragment fragment;

	public StatisticsBarChartRenderer(
		StatisticsFragment fragment,
		BarChart        chart,
		ViewPortHandler viewPortHandler,
		XAxis   xAxis,
		Transformer   trans
	) {
		super(viewPortHandler, xAxis, trans);

		this.fragment = fragment;
	}

	/**
	 * Runs after super.computeSize(), so this value replaces the rotated label height it left.
	 */
	@Override public void computeSize() {
		super.computeSize();

		// The label band of this chart's x axis gets the fixed statistics_label_width.
		mXAxis.mLabelRotatedHeight = fragment.getLabelWidth();
	}

}
