/*
 * Groups a line, bar and pie chart with a RecyclerView so callers reach them without lookups; the
 * constructor stores each as given and checks nothing for null.
 */
package app.ui.binding;

import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public final class ChartsBinding {
  public final LineChart lineChart;

  public final BarChart barChart;

  public final RecyclerView recyclerView;

  public final PieChart pieChart;

  public ChartsBinding(ScrollView rootView, LineChart lineChart,
      BarChart barChart, RecyclerView qualityItemsRecycler,
      PieChart pieChart) {
    this.lineChart = lineChart;
    this.barChart = barChart;
    // The list passed as qualityItemsRecycler is exposed as recyclerView.
    this.recyclerView = qualityItemsRecycler;
    this.pieChart = pieChart;
  }
}
