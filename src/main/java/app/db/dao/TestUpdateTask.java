/*
 * Applies one TestEntity through TestDao's testUpdateAdapter within a database transaction, so the
 * write commits only if handle() completes. The database and the adapter come from the same
 * TestDao, and the transaction is always ended in finally.
 */
package app.db.dao;

import app.db.entity.TestEntity;

import java.util.concurrent.Callable;

/**
 * Passes the single entity to the dao's adapter between beginTransaction() and endTransaction().
 * Void allows only null as the result.
 */
public class TestUpdateTask implements Callable<Void> {
        public final TestDao dao;
        public final TestEntity test;

        public TestUpdateTask(TestDao dao, TestEntity test) {
            this.dao = dao;
            this.test = test;
        }

        @Override
        public Void call() {
            // Calls from the main thread throw here, unless permitted, before any transaction
            // begins.
            this.dao.database.assertNotMainThread();
            this.dao.database.beginTransaction();
            try {
                this.dao.testUpdateAdapter.handle(this.test);
                // Reached only when handle() returns normally, and endTransaction() still runs if
                // handle() throws.
                this.dao.database.setTransactionSuccessful();
                return null;
            } finally {
                this.dao.database.endTransaction();
            }
        }
    }
