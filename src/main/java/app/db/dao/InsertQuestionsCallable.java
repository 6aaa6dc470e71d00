package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the given list in one transaction.
 */
public class InsertQuestionsCallable implements Callable {
    public final List questions;
    public final GroupQuestionDao dao;
    public InsertQuestionsCallable(GroupQuestionDao groupQuestionDao, List list) {
        this.dao = groupQuestionDao;
        this.questions = list;
    }

    /**
     * No statement is acquired here. If f() throws partway through the list, m() is skipped and
     * h() still runs.
     */
    @Override
    public Object call() {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(questions);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        return null;
    }
}
