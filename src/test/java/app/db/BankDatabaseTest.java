/*
 * Opens the database the app's provider builds, so it is filled from the bundled bank, and reads
 * it through the same generated query callables the app uses. It checks the test list, the first
 * test's title and featured flag, and that question 1 has text and at least two answers with
 * exactly one correct. Each test gets its own database object, which is closed after the test.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import org.robolectric.RuntimeEnvironment;

import app.db.dao.TestListQueryCallable;
import app.db.dao.QuestionDaoImpl;
import app.db.dao.FullQuestionQuery;
import app.db.entity.FullAnswer;
import app.db.entity.FullQuestion;
import app.db.entity.TestWithStats;
import app.domain.Test;
import app.mapper.TestDomainMapper;

import dev.talladex.testsuite.db.TestSuiteRoomDatabase;

import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import y0.f.c.b0.l.AppHelpers;

@RunWith(RobolectricTestRunner.class)
public class BankDatabaseTest {
    /**
     * JUnit creates a new instance for every test method, so each test opens its own database.
     */
    private final TestSuiteRoomDatabase database = AppHelpers.provideDatabase(RuntimeEnvironment.getApplication());

    @After
    public void close() {
        database.close();
    }

    /** Room refuses queries on the main thread; the app runs them through RxRoom on io(). */
    private static <T> T onIo(Callable<T> callable) {
        // blockingGet makes the test wait for the result computed on the io thread.
        return RxRoom.createSingle(callable).subscribeOn(Schedulers.io()).blockingGet();
    }

    @org.junit.Test
    public void opensTheBundledBankAndReadsTestsAndAQuestionWithItsAnswers() throws Exception {
        List<TestWithStats> rows = (List<TestWithStats>) onIo(new TestListQueryCallable(database.getTestDao(),
                RoomSQLiteQuery.acquire("SELECT * FROM test", 0)));
        // The bundled bank holds two tests.
        assertEquals(2, rows.size());
        Test first = TestDomainMapper.INSTANCE.toDomain(rows.get(0), null, null, null, null, null);
        // Titles are stored as BLOBs and decoded as UTF-8.
        assertEquals("Road rules: cars", AppHelpers.textFromBytes(first.title));
        assertTrue(first.isFeatured());

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM question WHERE id = ?", 1);
        // Index 1 is the first bind argument, bound here to question id 1.
        query.bindLong(1, 1);
        FullQuestion question = onIo(new FullQuestionQuery((QuestionDaoImpl) database.getQuestionDao(), query));
        assertTrue(AppHelpers.textFromBytes(question.fullContent.textEntity.body).length() > 0);
        int correct = 0;
        for (FullAnswer answer : question.fullAnswers) {
            correct += answer.answerEntity.isCorrect ? 1 : 0;
        }
        assertTrue(question.fullAnswers.size() >= 2);
        assertEquals(1, correct);
    }
}
