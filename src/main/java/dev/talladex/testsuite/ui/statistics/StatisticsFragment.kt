/*
 * Fills a statistics screen with a horizontal row of filter chips and three MPAndroidChart charts:
 * a percentage line chart and a bar chart that share one per-day resource, and a pie chart of
 * total correct and incorrect answers. onViewCreated sets up the charts and observes three view
 * model LiveData streams. onResume starts the loads that feed those streams. Each day-stats update
 * is collapsed into one entry per day, plotted by list index, and DateAxisFormatter turns an index
 * back into a date label. Every chart update treats the first data after an empty chart
 * differently from later refreshes.
 */
package dev.talladex.testsuite.ui.statistics

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.core.resource.Resource
import app.core.resource.ResourceStatus
import app.domain.DayTestStats
import app.statistics.hilt.PieValueFormatter
import app.statistics.hilt.StatisticsBarChartRenderer
import app.statistics.hilt.StatisticsFilterClickListener
import app.statistics.hilt.StatisticsFragmentBase
import app.statistics.hilt.StatisticsLineChartRenderer
import app.statistics.hilt.item.StatisticsTestFilterChipItem
import app.ui.binding.FragmentStatisticsBinding
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import dagger.hilt.android.AndroidEntryPoint
import dev.talladex.testsuite.vm.stats.StatisticsViewModel
import dev.talladex.trafficcoderu.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import javax.inject.Inject
import timber.log.Timber
import y0.f.c.b0.l.AppHelpers

/**
 * Hilt injects the annotated field before onCreate runs, so firebaseAnalytics is ready for the
 * screen-view event logged there.
 */
@AndroidEntryPoint
public class StatisticsFragment :
  StatisticsFragmentBase<FragmentStatisticsBinding>(R.layout.fragment_statistics) {

  @Inject
  public lateinit var firebaseAnalytics: FirebaseAnalytics

  val viewModel: StatisticsViewModel by viewModels()

  /**
   * Lazy and built from requireContext(), so the first read must happen while the fragment is
   * attached, or requireContext() throws.
   */
  val labelWidth: Int by lazy {
    requireContext().resources.getDimensionPixelOffset(R.dimen.statistics_label_width)
  }

  /**
   * Held as a fragment field, so it outlives view recreation, while the FastAdapter that wraps it
   * is created again in each onViewCreated.
   */
  private val adapter = ItemAdapter<StatisticsTestFilterChipItem>()

  override fun createBinding(view: View): FragmentStatisticsBinding = FragmentStatisticsBinding.bind(view)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Sits in onCreate rather than onViewCreated, so it logs once per fragment instance and not
    // again when only the view is rebuilt.
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
      param(FirebaseAnalytics.Param.SCREEN_NAME, "stats")
    }
  }

  override fun onDestroyView() {
    // The item adapter field outlives the view, so clearing the RecyclerView's adapter drops the
    // link from that adapter chain to the destroyed view.
    binding.statisticsTestFilterChipRecyclerView.adapter = null
    super.onDestroyView()
  }

  override fun onResume() {
    super.onResume()

    // Both loads run again on every resume, and the view model keeps their subscriptions. Results
    // reach the screen only through the LiveData observers set up in onViewCreated.
    viewModel.run { addDisposable(loadTests().subscribe()) }
    viewModel.run { addDisposable(loadStatistics().subscribe()) }
  }

  @Suppress("LongMethod")
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    val fastAdapter: FastAdapter<StatisticsTestFilterChipItem> = FastAdapter.with(adapter)
    val recyclerView = binding.statisticsTestFilterChipRecyclerView
    (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
    recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    recyclerView.adapter = fastAdapter
    fastAdapter.addEventHook(StatisticsFilterClickListener(this))

    // The y axis is fixed to 0..100 because both data sets are percentages, and y scaling is off,
    // so the user can only zoom and pan horizontally.
    binding.correctnessPercentageVsActiveIntervalsLineChart.run {
      with(requireContext()) {
        val colorOnSurface = AppHelpers.themeColor(this, R.attr.colorOnSurface)

        description = null
        isScaleYEnabled = false
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setNoDataTextColor(colorOnSurface)
        setNoDataText(getString(R.string.title_statistics_no_data))
        setDrawGridBackground(false)
        setDrawBorders(false)

        xAxis.run {
          setDrawGridLines(false)
          setDrawAxisLine(false)
          position = XAxis.XAxisPosition.BOTTOM
          // Granularity 1 keeps x labels on whole numbers, which matches DateAxisFormatter looking
          // up list indices. The -90° rotation gives the date strings room.
          isGranularityEnabled = true
          granularity = 1f
          labelCount = 25
          labelRotationAngle = -90f
          textColor = colorOnSurface
        }

        axisLeft.run {
          setDrawGridLines(false)
          setDrawAxisLine(false)
          axisMinimum = 0f
          axisMaximum = 100f
          textColor = colorOnSurface
        }

        axisRight.run {
          isEnabled = false
          setDrawGridLines(false)
          setDrawAxisLine(false)
        }

        legend.run {
          form = Legend.LegendForm.CIRCLE
          verticalAlignment = Legend.LegendVerticalAlignment.CENTER
          textColor = colorOnSurface
        }

        // Replaces the chart's default x-axis renderer with one that gets the fragment, the chart,
        // its viewport handler, the axis and the left-axis transformer.
        setXAxisRenderer(StatisticsLineChartRenderer(this@StatisticsFragment, this@run, viewPortHandler, xAxis,
          getTransformer(YAxis.AxisDependency.LEFT)))

        // Redraws while there is still no data, so the no-data text shows in the theme's onSurface
        // color.
        invalidate()
      }
    }

    // Entry labels are turned off, so slice names appear only in the legend and slices show only
    // their formatted values.
    binding.successPieChart.run {
      with(requireContext()) {
        val colorOnSurface = AppHelpers.themeColor(this, R.attr.colorOnSurface)

        description = null
        setHighlightPerTapEnabled(false)
        isDrawHoleEnabled = false
        setNoDataTextColor(colorOnSurface)
        setNoDataText(getString(R.string.title_statistics_no_data))
        setEntryLabelColor(colorOnSurface)
        setEntryLabelTextSize(10f)
        setDrawEntryLabels(false)

        legend.run {
          form = Legend.LegendForm.CIRCLE
          verticalAlignment = Legend.LegendVerticalAlignment.CENTER
          textColor = colorOnSurface
        }

        invalidate()
      }
    }

    binding.intensityBarChart.run {
      with(requireContext()) {
        val colorOnSurface = AppHelpers.themeColor(this, R.attr.colorOnSurface)

        description = null
        isScaleYEnabled = false
        setHighlightPerTapEnabled(false)
        setHighlightPerDragEnabled(false)
        setNoDataTextColor(colorOnSurface)
        setNoDataText(getString(R.string.title_statistics_no_data))
        setDrawGridBackground(false)
        setDrawBorders(false)

        xAxis.run {
          setDrawGridLines(false)
          setDrawAxisLine(false)
          position = XAxis.XAxisPosition.BOTTOM
          isGranularityEnabled = true
          granularity = 1f
          labelCount = 25
          labelRotationAngle = -90f
          textColor = colorOnSurface
        }

        // Counts are integers, so the axis starts at 0 with step 1. No maximum is set, so the top
        // scales to the data.
        axisLeft.run {
          setDrawGridLines(false)
          setDrawAxisLine(false)
          axisMinimum = 0f
          isGranularityEnabled = true
          granularity = 1f
          textColor = colorOnSurface
        }

        axisRight.run {
          isEnabled = false
          setDrawGridLines(false)
          setDrawAxisLine(false)
        }

        legend.run {
          form = Legend.LegendForm.CIRCLE
          verticalAlignment = Legend.LegendVerticalAlignment.CENTER
          textColor = colorOnSurface
        }

        setXAxisRenderer(StatisticsBarChartRenderer(this@StatisticsFragment, this@run, viewPortHandler, xAxis,
          getTransformer(YAxis.AxisDependency.LEFT)))

        invalidate()
      }
    }

    // The same day-stats resource drives both charts, so they always show the same set of days.
    viewModel.dayStatsState.observe(viewLifecycleOwner) {
      updateLineChart(it)
      updateBarChart(it)
    }

    viewModel.answerTotalsState.observe(viewLifecycleOwner) {
      updatePieChart(it)
    }

    viewModel.testSummariesState.observe(viewLifecycleOwner) {
      Timber.d(it.toString())
      when (it.status) {
        ResourceStatus.ERROR -> TODO()
        // A diff against the current chips updates only the changed items. data is asserted
        // non-null because this branch runs only on SUCCESS.
        ResourceStatus.SUCCESS -> {
          FastAdapterDiffUtil.set(
            adapter,
            it.data!!.map(::StatisticsTestFilterChipItem),
          )
        }
        else -> Unit
      }
    }
  }

  /**
   * LOADING and ERROR change only the placeholder text. SUCCESS plots, for each day, the share of
   * correct and of incorrect answers. For example, 3 correct and 1 incorrect give 75 and 25, so
   * the two lines always mirror each other around 50.
   */
  private fun updateLineChart(resource: Resource<Map<Long, List<DayTestStats>>>) {
    when (resource.status) {
      ResourceStatus.SUCCESS -> {
        // Swaps the loading text back to the no-data text, so that a clear() below shows the right
        // message.
        binding.correctnessPercentageVsActiveIntervalsLineChart.setNoDataText(getString(R.string.title_statistics_no_data))

        val consolidatedList = resource.consolidatedList()
        // A line needs at least two points. clear() sets the chart's data to null, so the no-data
        // text shows and the next success counts as a first load.
        if (consolidatedList.size < 2) {
          binding.correctnessPercentageVsActiveIntervalsLineChart.clear()
          return
        }

        val colorOnSurface = AppHelpers.themeColor(requireContext(), R.attr.colorOnSurface)

        // Rebuilt on every update because the index-to-day mapping changes whenever the list
        // changes.
        binding.correctnessPercentageVsActiveIntervalsLineChart.xAxis.valueFormatter = DateAxisFormatter(consolidatedList)

        // x is the list position, not the epoch day, so days with no stats leave no gap, and the
        // order of points follows the map's iteration order.
        val correctDataEntryList = consolidatedList.mapIndexed { index, stats ->
          Entry(index.toFloat(), (stats.correctAnswersCount * 100f) / stats.run {
            correctAnswersCount + incorrectAnswersCount
          })
        }
        val correctLineDataSet = LineDataSet(correctDataEntryList,
          getString(R.string.title_statistics_correctness_percentage_vs_active_intervals_chart_correct_data_set_label)).apply {
          setDrawCircles(false)
          color = ContextCompat.getColor(requireContext(), R.color.correctSurfaceColor)
          fillDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
              ContextCompat.getColor(requireContext(), R.color.correctSurfaceColor),
              ContextCompat.getColor(requireContext(), R.color.transparentColor),
            ),
          )
          setDrawFilled(true)
          mode = LineDataSet.Mode.HORIZONTAL_BEZIER
          setDrawValues(false)
          setCircleColor(ContextCompat.getColor(requireContext(), R.color.correctSurfaceColor))
          lineWidth = 2f
          valueTextColor = colorOnSurface
        }
        val incorrectDataEntryList = consolidatedList.mapIndexed { index, stats ->
          Entry(index.toFloat(), (stats.incorrectAnswersCount * 100f) / stats.run {
            correctAnswersCount + incorrectAnswersCount
          })
        }
        val incorrectLineDataSet = LineDataSet(incorrectDataEntryList,
          getString(R.string.title_statistics_correctness_percentage_vs_active_intervals_chart_incorrect_data_set_label)).apply {
          setDrawCircles(false)
          color = ContextCompat.getColor(requireContext(), R.color.incorrectSurfaceColor)
          fillDrawable = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
              ContextCompat.getColor(requireContext(), R.color.incorrectSurfaceColor),
              ContextCompat.getColor(requireContext(), R.color.transparentColor),
            ),
          )
          setDrawFilled(true)
          mode = LineDataSet.Mode.HORIZONTAL_BEZIER
          setDrawValues(false)
          setCircleColor(ContextCompat.getColor(requireContext(), R.color.incorrectSurfaceColor))
          lineWidth = 2f
          valueTextColor = colorOnSurface
        }
        val lineData = LineData(correctLineDataSet, incorrectLineDataSet)
        // Read before data is replaced. Null means nothing has been plotted since the view was
        // created or since the last clear().
        val isGraphEmpty = binding.correctnessPercentageVsActiveIntervalsLineChart.data == null

        binding.correctnessPercentageVsActiveIntervalsLineChart.run {
          data = lineData
          // Limits zooming in to at least 10 x units across the screen.
          setVisibleXRangeMinimum(10f)
        }

        if (isGraphEmpty) {
          binding.correctnessPercentageVsActiveIntervalsLineChart.setVisibleXRangeMaximum(50f)
          binding.correctnessPercentageVsActiveIntervalsLineChart.setVisibleXRangeMaximum(Float.MAX_VALUE)
          // On first data the view scrolls to the largest x, which is the last entry of the
          // consolidated list, then animates the values in over 300 ms. Later refreshes only
          // redraw, so the user's scroll and zoom stay as they were.
          binding.correctnessPercentageVsActiveIntervalsLineChart.moveViewToX(Float.MAX_VALUE)
          binding.correctnessPercentageVsActiveIntervalsLineChart.animateY(300)
        } else {
          binding.correctnessPercentageVsActiveIntervalsLineChart.invalidate()
        }
      }
      ResourceStatus.LOADING -> binding.correctnessPercentageVsActiveIntervalsLineChart.setNoDataText(getString(R.string.title_loading))
      ResourceStatus.ERROR -> binding.correctnessPercentageVsActiveIntervalsLineChart.setNoDataText(getString(R.string.title_statistics_no_data))
    }
  }

  /**
   * Plots one bar per day whose height is that day's total answers; for example, 3 correct and 1
   * incorrect make a bar of 4. Unlike the line chart, a single day is enough to draw.
   */
  private fun updateBarChart(resource: Resource<Map<Long, List<DayTestStats>>>) {
    when (resource.status) {
      ResourceStatus.SUCCESS -> {
        binding.intensityBarChart.setNoDataText(getString(R.string.title_statistics_no_data))

        val consolidatedList = resource.consolidatedList()
        if (consolidatedList.isEmpty()) {
          binding.intensityBarChart.clear()
          return
        }

        val colorOnSurface = AppHelpers.themeColor(requireContext(), R.attr.colorOnSurface)

        binding.intensityBarChart.xAxis.valueFormatter = DateAxisFormatter(consolidatedList)

        val dataEntryList = consolidatedList.mapIndexed { index, stats ->
          BarEntry(index.toFloat(), stats.run {
            correctAnswersCount + incorrectAnswersCount
          }.toFloat())
        }
        val barDataSet = BarDataSet(dataEntryList,
          getString(R.string.title_statistics_intensity_bar_chart_data_set_label)).apply {
          // Gets its color from the correct-answer color resource, the same one the line chart
          // uses for its correct line.
          color = ContextCompat.getColor(requireContext(), R.color.correctSurfaceColor)
          setDrawValues(false)
          valueTextColor = colorOnSurface
        }
        val barData = BarData(barDataSet)
        val isGraphEmpty = binding.intensityBarChart.data == null

        binding.intensityBarChart.run {
          data = barData
          setVisibleXRangeMinimum(10f)
        }

        if (isGraphEmpty) {
          binding.intensityBarChart.setVisibleXRangeMaximum(50f)
          binding.intensityBarChart.setVisibleXRangeMaximum(Float.MAX_VALUE)
          binding.intensityBarChart.moveViewToX(Float.MAX_VALUE)
          binding.intensityBarChart.animateY(300)
        } else {
          binding.intensityBarChart.invalidate()
        }
      }
      ResourceStatus.LOADING -> binding.intensityBarChart.setNoDataText(getString(R.string.title_loading))
      ResourceStatus.ERROR -> binding.intensityBarChart.setNoDataText(getString(R.string.title_statistics_no_data))
    }
  }

  /**
   * Draws two slices from the correct and incorrect totals. For example, 30 and 10 fill three
   * quarters and one quarter of the circle. If both are zero, the chart is cleared to its no-data
   * state.
   */
  private fun updatePieChart(resource: Resource<Pair<Int, Int>>) {
    when (resource.status) {
      ResourceStatus.SUCCESS -> {
        binding.successPieChart.setNoDataText(getString(R.string.title_statistics_no_data))

        // data is asserted non-null because this branch runs only on SUCCESS.
        val (correctAnswers, incorrectAnswers) = resource.data!!
        if (correctAnswers == 0 && incorrectAnswers == 0) {
          binding.successPieChart.clear()
          return
        }

        val colorOnSurface = AppHelpers.themeColor(requireContext(), R.attr.colorOnSurface)

        val entryList = ArrayList<PieEntry>().apply {
          this += PieEntry(
            correctAnswers.toFloat(),
            getString(R.string.title_statistics_success_pie_chart_correct_entry_label),
          )
          this += PieEntry(
            incorrectAnswers.toFloat(),
            getString(R.string.title_statistics_success_pie_chart_incorrect_entry_label),
          )
        }
        // The data-set label is empty because the pie legend lists the entry labels set above.
        val dataSet = PieDataSet(entryList, "").apply {
          // Colors are matched to entries by position: the first entry (correct) gets the correct
          // color and the second (incorrect) gets the incorrect color.
          colors = arrayListOf(
            ContextCompat.getColor(requireContext(), R.color.correctSurfaceColor),
            ContextCompat.getColor(requireContext(), R.color.incorrectSurfaceColor),
          )
          valueFormatter = PieValueFormatter()
          valueTextColor = colorOnSurface
          valueTextSize = 10f
        }
        val pieData = PieData(dataSet)
        val isGraphEmpty = binding.successPieChart.data == null

        binding.successPieChart.data = pieData

        if (isGraphEmpty) {
          // Animates only when data first appears; later updates redraw at once without animating.
          binding.successPieChart.animateY(300, Easing.EaseInOutQuad)
        } else {
          binding.successPieChart.invalidate()
        }
      }
      ResourceStatus.LOADING -> binding.successPieChart.setNoDataText(getString(R.string.title_loading))
      ResourceStatus.ERROR -> binding.successPieChart.setNoDataText(getString(R.string.title_statistics_no_data))
    }
  }

  /**
   * Transforms the underlying [Map] into a [List] containing just one [ConsolidatedDayTestStats] object per day.
   */
  private fun Resource<Map<Long, List<DayTestStats>>>.consolidatedList(): List<ConsolidatedDayTestStats> {
    // Sums every test's counts within a day. For example, key 19000 with [2 correct, 1 incorrect]
    // and [3, 0] becomes (19000, 5, 1). data must be non-null, so callers use this only in SUCCESS
    // branches, and the output order follows the map's iteration order.
    return data!!.map { (epochDay, dayTestStats) ->
      ConsolidatedDayTestStats(
        epochDay = epochDay,
        correctAnswersCount = dayTestStats.sumOf { it.correctAnswersCount },
        incorrectAnswersCount = dayTestStats.sumOf { it.incorrectAnswersCount },
      )
    }
  }

  /**
   * Maps an x value back to a date label. 2.0 truncates to index 2 and formats epochDays[2] as
   * weekday, month and day in the default locale. Indices outside the list, such as -1 or one past
   * the end, give an empty label.
   */
  private class DateAxisFormatter(data: List<ConsolidatedDayTestStats>) : ValueFormatter() {
    private val dateTimeFormatter =
      DateTimeFormatter.ofPattern("EEE, MMM dd", Locale.getDefault())
    /**
     * Keeps only the day keys, in the same order as the chart entries, so an entry's x index finds
     * its own day.
     */
    private val epochDays = data.map { it.epochDay }

    override fun getFormattedValue(value: Float): String {
      val valueInt = value.toInt()
      return if (valueInt in epochDays.indices) {
        LocalDate.ofEpochDay(epochDays[valueInt]).format(dateTimeFormatter)
      } else {
        ""
      }
    }
  }

  /**
   * One value per plotted day, carrying the summed counts and the epoch day used for its axis
   * label.
   */
  private data class ConsolidatedDayTestStats(
    val epochDay: Long,
    val correctAnswersCount: Int,
    val incorrectAnswersCount: Int,
  )
}
