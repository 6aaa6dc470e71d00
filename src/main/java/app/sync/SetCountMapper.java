package app.sync;

import kotlin.jvm.internal.Intrinsics;

public final class SetCountMapper<T, R> implements io.reactivex.functions.Function {
    public final TestSyncRepository repository;
    public final long testId;

    public SetCountMapper(TestSyncRepository testSuiteSyncRepository, long testId) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
    }

    @Override
    public Object apply(Object o) {
        Integer num = (Integer) o;
        Intrinsics.checkNotNullParameter(num, "it");
        // Fetches the test remotely, passing the incoming count as the second argument.
        return this.repository.testSuiteService.fetchTest(this.testId, num);
    }
}
