package app.sync;

import d1.r.c.j;

public final class SetCountMapper<T, R> implements b1.b.t.d {
    public final TestSyncRepository repository;
    public final long testId;

    public SetCountMapper(TestSyncRepository testSuiteSyncRepository, long testId) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
    }

    @Override
    public Object a(Object o) {
        Integer num = (Integer) o;
        j.f(num, "it");
        // Fetches the test remotely, passing the incoming count as the second argument.
        return this.repository.testSuiteService.fetchTest(this.testId, num);
    }
}
