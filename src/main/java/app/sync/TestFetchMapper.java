/*
 * An RxJava function bound to one repository and test id. For each emitted version number it
 * returns whatever testSuiteService.fetchTest yields for that test and version.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class TestFetchMapper<T, R> implements io.reactivex.functions.Function {
    public final TestSyncRepository repository;
    public final long testId;

    public TestFetchMapper(TestSyncRepository testSuiteSyncRepository, long testId) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
    }

    @Override
    public Object apply(Object o) {
        Integer version = (Integer) o;
        // A null version throws here, before any fetch is attempted.
        Intrinsics.checkNotNullParameter(version, "it");
        // Fetches the test remotely, passing the incoming version as the second argument.
        return this.repository.testSuiteService.fetchTest(this.testId, version);
    }
}
