/*
 * Inserts a list of content entities inside one transaction, so an exception thrown while
 * inserting discards every row of that list.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class ContentInsertListCallable implements Callable<Void> {
    public final ContentDao dao;
    public final List contentList;
    public ContentInsertListCallable(ContentDao dao, List contentList) {
        this.dao = dao;
        this.contentList = contentList;
    }
    @Override
    public Void call() {
        // Fails fast when called from within a suspending Room transaction.
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.contentInsertAdapter.insert(contentList);
            // Without this mark, endTransaction in finally rolls the inserts back.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
