/*
 * Sends a list of group-question links to GroupQuestionDao's insertion adapter inside a Room
 * transaction.
 */
package app.db.dao;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the given links in one transaction.
 */
public class GroupQuestionInsertListCallable implements Callable {
    /**
     * This is a raw List, so element types are not checked here, and the adapter receives it
     * unchanged.
     */
    public final List links;
    public final GroupQuestionDao dao;
    public GroupQuestionInsertListCallable(GroupQuestionDao groupQuestionDao, List links) {
        this.dao = groupQuestionDao;
        this.links = links;
    }

    /**
     * No statement is acquired here. If insert() throws partway through the links,
     * setTransactionSuccessful() is skipped and endTransaction() still runs.
     */
    @Override
    public Object call() {
        dao.database.assertNotMainThread();
        dao.database.beginTransaction();
        try {
            dao.insertAdapter.insert(links);
            dao.database.setTransactionSuccessful();
        } finally {
            dao.database.endTransaction();
        }
        // The return sits after the finally, so it is reached only when insert and
        // setTransactionSuccessful complete. A throw propagates instead.
        return null;
    }
}
