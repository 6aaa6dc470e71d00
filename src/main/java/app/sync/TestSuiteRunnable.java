/*
 * Rx Action that runs the test query and sync step inside one Room database transaction, so an
 * exception thrown by TestQueryTask rolls back whatever was written in it.
 */
package app.sync;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

public final class TestSuiteRunnable implements io.reactivex.functions.Action {
    public final TestSyncRepository repository;
    public final TestSuiteProto.Tests tests;

    public TestSuiteRunnable(TestSyncRepository testSyncRepository, TestSuiteProto.Tests tests) {
        this.repository = testSyncRepository;
        this.tests = tests;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        this.repository.database.runInTransaction(new TestQueryTask(this));
    }
}
