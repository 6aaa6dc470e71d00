/*
 * Writes a list of group entities through GroupDaoImpl's insertion adapter inside one Room
 * transaction, so the whole batch commits or rolls back together.
 */
package app.db.dao;

import app.db.entity.GroupEntity;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hands the whole list to the adapter in one call. setTransactionSuccessful() is reached only if
 * insert() returns for it, and endTransaction() runs regardless.
 */
public class GroupInsertListTask implements Callable<Void> {
    public final GroupDaoImpl dao;
    public final List<GroupEntity> groups;

    public GroupInsertListTask(GroupDaoImpl dao, List<GroupEntity> list) {this.dao = dao; this.groups = list;}

    @Override
    public Void call() {
        androidx.room.RoomDatabase database = dao.database;
        // The main-thread check and beginTransaction sit outside the try. endTransaction is
        // therefore paired only with a transaction that has actually begun.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            dao.insertionAdapter.insert(groups);
            dao.database.setTransactionSuccessful();
            return null;
        } finally {
            dao.database.endTransaction();
        }
    }
}
