/*
 * A Robolectric test writes rows straight into the app's Room database through the generated
 * component. It then builds StatisticsViewModel on the component's gateway and sync repository and
 * checks the three states the model fills. The load helper subscribes both load streams, hands
 * their disposables to the model and waits until all three states report SUCCESS. Loading again
 * after changing the test table shows that totals, day stats and summaries all follow the same
 * featured rule.
 */
package dev.talladex.testsuite.vm.stats;

import static dev.talladex.testsuite.AppRobot.await;
import static org.junit.Assert.assertEquals;

import app.core.TestSuiteComponent;
import app.core.resource.ResourceStatus;
import app.domain.Test;

import dev.talladex.testsuite.TestSuiteApplication;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatisticsViewModelTest {
    private final TestSuiteApplication app = (TestSuiteApplication) org.robolectric.RuntimeEnvironment.getApplication();
    /**
     * The component provides both the database used by sql() and the gateway and repository passed
     * to the model.
     */
    private final TestSuiteComponent component = (TestSuiteComponent) app.generatedComponent();

    /**
     * A test counts when featured for statistics: an explicit flag decides, and without one a
     * downloaded test (version set) counts. The charts' queries and the chips follow the same rule.
     */
    @org.junit.Test
    public void countsOnlyTheTestsFeaturedForStatistics() {
        // Today's epoch day is the row key, and the same value looks up the day stats later.
        long today = LocalDate.now().toEpochDay();
        // Values go in table column order; the second is the test id, as the later testId check
        // shows, and test 1's row carries the counts 3 and 1.
        sql("INSERT INTO day_test_stats VALUES (?, 1, 3, 1)", today);
        sql("INSERT INTO day_test_stats VALUES (?, 2, 1, 2)", today);
        // With no explicit flag set yet, test 2 stops counting because its version is gone, while
        // test 1 still counts as downloaded.
        sql("UPDATE test SET version = NULL WHERE id = 2");
        StatisticsViewModel model = new StatisticsViewModel(app, TestSuiteComponent.provideDayTestStatsGateway(component),
                TestSuiteComponent.provideTestSyncRepository(component));

        load(model);
        // Only test 1's row counts, so the totals are exactly its 3 and 1.
        assertEquals(new Pair<>(3, 1), model.getAnswerTotalsState().getValue().data);
        assertEquals(1, model.getDayStatsState().getValue().data.get(today).size());
        // The summaries list test 1 then test 2, and each flag follows the same rule as the
        // totals.
        assertEquals("[true, false]", featured(model));

        // Explicit flags override the version both ways: test 1 keeps its version but drops out,
        // and test 2 has none but counts.
        sql("UPDATE test SET isExplicitlyFeaturedForStats = 0 WHERE id = 1");
        sql("UPDATE test SET isExplicitlyFeaturedForStats = 1 WHERE id = 2");
        load(model);
        // The totals now come from test 2's row alone, so they are 1 and 2.
        assertEquals(new Pair<>(1, 2), model.getAnswerTotalsState().getValue().data);
        assertEquals(2, model.getDayStatsState().getValue().data.get(today).get(0).testId);
        assertEquals("[false, true]", featured(model));
    }

    private static void load(StatisticsViewModel model) {
        // Each call subscribes anew, so a second load() queries again; the model holds the
        // disposables.
        model.addDisposable(model.loadStatistics().subscribe());
        model.addDisposable(model.loadTests().subscribe());
        await(() -> model.getAnswerTotalsState().getValue().status == ResourceStatus.SUCCESS
                && model.getDayStatsState().getValue().status == ResourceStatus.SUCCESS
                && model.getTestSummariesState().getValue().status == ResourceStatus.SUCCESS);
    }

    private static String featured(StatisticsViewModel model) {
        List<Boolean> featured = new ArrayList<>();
        for (Test test : model.getTestSummariesState().getValue().data) {
            featured.add(test.isFeatured());
        }
        return featured.toString();
    }

    private void sql(String sql, Object... args) {
        // execSQL binds args to the ? placeholders and writes past the DAOs, so the model sees
        // only what the tables hold.
        component.getDatabase().getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }
}
