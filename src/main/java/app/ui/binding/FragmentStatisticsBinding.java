/*
 * Gathers the statistics screen's three charts and its filter-chip list from an inflated layout
 * whose root is a ScrollView. bind looks each one up by id and returns a binding only when all
 * four exist. Otherwise it throws with the missing id's resource name. The private constructor
 * makes bind the only way to create an instance.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import dev.talladex.trafficcoderu.R;

/**
 * View binding of layout fragment_statistics.
 */
public final class FragmentStatisticsBinding {
  /**
   * Private, unlike the child views; getRoot is the only way to reach it.
   */
  private final ScrollView rootView;

  public final LineChart correctnessPercentageVsActiveIntervalsLineChart;

  public final BarChart intensityBarChart;

  public final RecyclerView statisticsTestFilterChipRecyclerView;

  public final PieChart successPieChart;

  private FragmentStatisticsBinding(ScrollView rootView,
      LineChart correctnessPercentageVsActiveIntervalsLineChart, BarChart intensityBarChart,
      RecyclerView statisticsTestFilterChipRecyclerView, PieChart successPieChart) {
    this.rootView = rootView;
    this.correctnessPercentageVsActiveIntervalsLineChart = correctnessPercentageVsActiveIntervalsLineChart;
    this.intensityBarChart = intensityBarChart;
    this.statisticsTestFilterChipRecyclerView = statisticsTestFilterChipRecyclerView;
    this.successPieChart = successPieChart;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentStatisticsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.correctnessPercentageVsActiveIntervalsLineChart;
      // findViewById is generic, so the assignment inserts a cast; a view of another class at this
      // id throws ClassCastException.
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }
      id = R.id.intensityBarChart;
      BarChart barChart = rootView.findViewById(id);
      if (barChart == null) {
        break missingId;
      }
      id = R.id.statisticsTestFilterChipRecyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.successPieChart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }
      // The root is cast, not looked up, so inflating a layout whose root is not a ScrollView
      // throws ClassCastException here.
      return new FragmentStatisticsBinding((ScrollView) rootView, lineChart, barChart, recyclerView, pieChart);
    }
    // id still holds the lookup that failed; for example, a layout without successPieChart reports
    // that name after the first three lookups succeed.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
