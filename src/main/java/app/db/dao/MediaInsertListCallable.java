/*
 * Inserts a list of media entities in one transaction, so an exception during any insert discards
 * the whole list.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

public class MediaInsertListCallable implements Callable<Void> {
    public final MediaDao dao;
    public final List mediaList;
    public MediaInsertListCallable(MediaDao dao, List mediaList) {
        this.dao = dao;
        this.mediaList = mediaList;
    }
    @Override
    public Void call() {
        dao.database.assertNotSuspendingTransaction();
        dao.database.beginTransaction();
        try {
            dao.mediaInsertAdapter.insert(mediaList);
            // Marks success before finally ends the transaction; skipping it would roll every
            // insert back.
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
