/*
 * Checks the Statistics tab's charts against answers written straight to the Room day-stats table,
 * through the same DayTestStatsGateway and DayStatsMapper the test screen uses. answer runs one
 * mapper step per answer on the io scheduler and blocks until it completes, so the rows exist
 * before the tab is shown again. The tests then read the pie, bar and line chart data found by id,
 * plus the test chips that filter them. Every check waits with await, because the totals, the days
 * and the chips each come from their own asynchronous query.
 */
package dev.talladex.testsuite.ui.statistics;

import static dev.talladex.testsuite.AppRobot.await;
import static dev.talladex.testsuite.AppRobot.launch;
import static dev.talladex.testsuite.AppRobot.settle;
import static dev.talladex.testsuite.AppRobot.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.core.TestSuiteComponent;
import app.db.dao.DayTestStatsQuery;
import app.sync.DayStatsMapper;
import app.sync.DayTestStatsGateway;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.chip.Chip;

import dev.talladex.testsuite.TestSuiteApplication;
import dev.talladex.testsuite.ui.main.MainActivity;
import dev.talladex.trafficcoderu.R;

import io.reactivex.schedulers.Schedulers;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The Statistics tab on answers recorded through the app's own day-stats code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class StatisticsTabTest {
    /**
     * idTest values given to answer. The sums checked after the chip click only hold if TRUCKS is
     * the test whose chip reads Road rules: trucks and buses.
     */
    private static final long CARS = 1;
    private static final long TRUCKS = 2;

    @Test
    public void showsTheDaysAnswersAndTotalsAndAChipTogglesATest() {
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        BottomNavigationView navigation = activity.findViewById(R.id.mainBottomNavigationView);
        navigation.setSelectedItemId(R.id.statistics);
        await(() -> chip(root, "Road rules: trucks and buses") != null);
        // With nothing answered yet, the pie chart has no data at all.
        assertNull(pie(activity).getData());

        // The answers are written while the Tests tab shows, and the charts are checked only after
        // Statistics is selected again.
        navigation.setSelectedItemId(R.id.tests);
        settle();
        long today = LocalDate.now().toEpochDay();
        // Yesterday cars gets 2 right and 1 wrong. Today cars gets 3 right, and trucks gets 1
        // right and 2 wrong. That makes 6 right and 3 wrong in all, with 3 answers yesterday and 6
        // today.
        answer(CARS, today - 1, true, true, false);
        answer(CARS, today, true, true, true);
        answer(TRUCKS, today, false, false, true);
        navigation.setSelectedItemId(R.id.statistics);
        await(() -> pie(activity) != null && pie(activity).getData() != null && bar(activity).getData() != null
                && ((LineChart) activity.findViewById(R.id.correctnessPercentageVsActiveIntervalsLineChart)).getData() != null);
        LineChart line = activity.findViewById(R.id.correctnessPercentageVsActiveIntervalsLineChart);
        BarChart bar = bar(activity);
        // The pie entries are the totals: 6 correct, then 3 wrong.
        assertEquals(6f, pie(activity).getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(3f, pie(activity).getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        // The bar entries count answers per day, oldest first: 3 yesterday, then 6 today.
        assertEquals(3f, bar.getData().getDataSets().get(0).getEntryForIndex(0).getY(), 0f);
        assertEquals(6f, bar.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);
        // Today's line points are percentages of that day's 6 answers. 4 correct gives 400/6 ≈
        // 66.67 and 2 wrong gives 200/6 ≈ 33.33.
        assertEquals(400f / 6, line.getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals(200f / 6, line.getData().getDataSets().get(1).getEntryForIndex(1).getY(), 0.01f);
        // Bar x position 1 is labelled with today's date, using a short weekday and month pattern
        // in the default locale.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("EEE, MMM dd", Locale.getDefault())),
                bar.getXAxis().getValueFormatter().getFormattedValue(1f));

        Chip trucks = chip(root, "Road rules: trucks and buses");
        // Test chips start checked. Clicking this one drops the trucks answers from the charts.
        assertTrue(trucks.isChecked());
        trucks.performClick();
        // The totals, the days and the chips are three queries: each may be drawn after the others.
        await(() -> pie(activity).getData().getDataSets().get(0).getEntryForIndex(0).getY() == 5f
                && bar.getData().getDataSets().get(0).getEntryForIndex(1).getY() == 3f
                && Boolean.FALSE.equals(checked(root)));
        // Without trucks, correct is 2+3=5 and wrong is 1+0=1, and today's bar falls to cars' 3.
        assertEquals(1f, pie(activity).getData().getDataSets().get(0).getEntryForIndex(1).getY(), 0f);

        // The chip is looked up again through chip, which returns whichever shown Chip bears the
        // title now.
        chip(root, "Road rules: trucks and buses").performClick();
        // Checking it again brings the correct total back to 6.
        await(() -> pie(activity).getData().getDataSets().get(0).getEntryForIndex(0).getY() == 6f
                && Boolean.TRUE.equals(checked(root)));
    }

    /** A line needs two days: with one day of answers only the bars and the totals are drawn. */
    @Test
    public void oneDayOfAnswersDrawsBarsButNoLine() {
        // One correct and one wrong answer, today only, written before launch so the first load of
        // the tab already sees the row.
        answer(CARS, LocalDate.now().toEpochDay(), true, false);
        MainActivity activity = launch().get();
        BottomNavigationView navigation = activity.findViewById(R.id.mainBottomNavigationView);
        navigation.setSelectedItemId(R.id.statistics);
        await(() -> pie(activity) != null && pie(activity).getData() != null && bar(activity).getData() != null);
        BarChart bar = bar(activity);
        // getEntryCount sums the entries over all data sets, so 1 means a single bar for today.
        assertEquals(1, bar.getData().getEntryCount());
        assertNull(((LineChart) activity.findViewById(R.id.correctnessPercentageVsActiveIntervalsLineChart)).getData());
    }

    private static PieChart pie(MainActivity activity) {
        return activity.findViewById(R.id.successPieChart);
    }

    private static BarChart bar(MainActivity activity) {
        return activity.findViewById(R.id.intensityBarChart);
    }

    /**
     * Returns null while no trucks chip is shown, which is why the awaits compare with
     * Boolean.TRUE or FALSE.equals instead of unboxing.
     */
    private static Boolean checked(View root) {
        Chip trucks = chip(root, "Road rules: trucks and buses");
        return trucks == null ? null : trucks.isChecked();
    }

    private static Chip chip(View root, String title) {
        // Several views can carry the title, so only a shown Chip counts. Null means none is on
        // screen yet.
        for (android.widget.TextView view : withText(root, title)) {
            if (view instanceof Chip && view.isShown()) {
                return (Chip) view;
            }
        }
        return null;
    }

    /** Records answers to one test on one day as the test screen does, one DayStatsMapper step each. */
    private static void answer(long testId, long epochDay, boolean... correct) {
        // Takes the gateway from the application's generated component, so the writes go to the
        // database the running app reads.
        TestSuiteComponent component = (TestSuiteComponent) ((TestSuiteApplication) RuntimeEnvironment.getApplication())
                .generatedComponent();
        DayTestStatsGateway gateway = TestSuiteComponent.provideDayTestStatsGateway(component);
        for (boolean isCorrect : correct) {
            // Builds a fresh query for each answer, selecting that day's row for that test. Room's
            // acquire gets the argument count 2, and positions 1 and 2 bind epochDay and then
            // testId.
            RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                    "SELECT * FROM day_test_stats WHERE epochDay = ? AND idTest = ? ORDER BY epochDay ASC", 2);
            query.bindLong(1, epochDay);
            query.bindLong(2, testId);
            // Blocking on each mapper completable before the next answer means every step reads
            // the stats as the previous step left them. Room queries run on the io scheduler, off
            // the test's main thread.
            RxRoom.createSingle(new DayTestStatsQuery(gateway.dayTestStatsDao, query))
                    .flatMapCompletable(new DayStatsMapper<>(gateway, epochDay, testId, isCorrect))
                    .subscribeOn(Schedulers.io())
                    .blockingAwait();
        }
    }
}
