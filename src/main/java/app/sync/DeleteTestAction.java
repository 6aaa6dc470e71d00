/*
 * An RxJava Action that runs fixed work against one repository when subscribed. It first executes
 * a BackgroundTask built on itself inside a database transaction, then optionally one built on the
 * repository. Its fields are final and set once, so each run repeats the same work.
 */
package app.sync;

import unnamed.BackgroundTask;

public final class DeleteTestAction implements io.reactivex.functions.Action {
    public final TestSyncRepository repository;
    public final boolean cleanUpMedia;
    public final long testId;

    @Override
    public final void run() {
        // The first task is always queued. The second, built on the repository, is queued only
        // when cleanUpMedia is true.
        this.repository.database.runInTransaction(new BackgroundTask(3, this));
        if (this.cleanUpMedia) {
            TestSyncRepository syncRepository = this.repository;
            // Each runInTransaction call is its own transaction, so a failure here leaves the
            // first one already committed.
            syncRepository.database.runInTransaction(new BackgroundTask(2, syncRepository));
        }
    }

    public DeleteTestAction(TestSyncRepository testSuiteSyncRepository, long testId, boolean cleanUpMedia) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
        this.cleanUpMedia = cleanUpMedia;
    }
}
