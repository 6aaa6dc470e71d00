/*
 * Runs the statistics toggle the same way the app does. It reads a test's
 * isExplicitlyFeaturedForStats through ExplicitFeaturedFlagQuery, then hands the result to
 * ToggleFlagMapper, which writes the new flag through TestSyncRepository. Both steps run on the io
 * scheduler, and the test blocks until they finish. The repository and database come from the
 * application's Hilt component, so the test works on the app's bundled data.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import app.core.TestSuiteComponent;
import app.db.dao.ExplicitFeaturedFlagQuery;

import dev.talladex.testsuite.TestSuiteApplication;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The statistics chip's toggle, as StatisticsFilterClickListener runs it. */
@RunWith(RobolectricTestRunner.class)
public class ToggleFlagMapperTest {
    private final TestSuiteComponent component =
            (TestSuiteComponent) ((TestSuiteApplication) RuntimeEnvironment.getApplication()).generatedComponent();
    private final TestSyncRepository repository = (TestSyncRepository) TestSuiteComponent.provideTestSyncRepository(component);

    @Test
    public void withoutAFlagItStoresTheOppositeOfFeaturedAndAStoredFlagIsNegated() {
        component.getDatabase().getOpenHelper().getWritableDatabase().execSQL("UPDATE test SET version = NULL WHERE id = 2");

        // Test 1 starts with no stored flag. The first toggle stores false, the opposite of its
        // featured state, and the second negates that to true.
        toggle(1);
        assertEquals(Boolean.FALSE, storedFlag(1));
        toggle(1);
        assertEquals(Boolean.TRUE, storedFlag(1));
        // Test 2, with its version cleared, gets true on its first toggle.
        toggle(2);
        assertEquals(Boolean.TRUE, storedFlag(2));
    }

    private void toggle(long testId) {
        RxRoom.createSingle(new ExplicitFeaturedFlagQuery(repository.testDao, flagQuery(testId)))
                .flatMapCompletable(new ToggleFlagMapper<>(repository, testId))
                .subscribeOn(Schedulers.io())
                .blockingAwait();
    }

    private Boolean storedFlag(long testId) {
        List<?> flags = (List<?>) RxRoom.createSingle(new ExplicitFeaturedFlagQuery(repository.testDao, flagQuery(testId)))
                .subscribeOn(Schedulers.io())
                .blockingGet();
        // One id gives one row, so the flag is the list's first element.
        return (Boolean) flags.get(0);
    }

    private static RoomSQLiteQuery flagQuery(long testId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT isExplicitlyFeaturedForStats FROM test WHERE id = ?", 1);
        query.bindLong(1, testId);
        return query;
    }
}
