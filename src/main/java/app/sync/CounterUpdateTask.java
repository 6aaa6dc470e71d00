package app.sync;

import unnamed.BackgroundTask;

public final class CounterUpdateTask implements io.reactivex.functions.Action {
    public final TestSyncRepository repository;
    public final boolean success;
    public final long testId;

    @Override
    public final void run() {
        // The first task is always queued. The second, built on the repository, is queued only
        // when success is true.
        this.repository.database.runInTransaction(new BackgroundTask(3, this));
        int i = TestSyncRepository.DEFAULT_VALUE;
        if (this.success) {
            TestSyncRepository syncRepository = this.repository;
            syncRepository.database.runInTransaction(new BackgroundTask(2, syncRepository));
        }
    }

    public CounterUpdateTask(TestSyncRepository testSuiteSyncRepository, long testId, boolean success) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
        this.success = success;
    }
}
