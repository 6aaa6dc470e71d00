package app.sync;

import app.db.dao.TestDao;
import app.db.dao.UpdateFlagTask;

import d1.r.c.j;

import java.util.List;
import java.util.Objects;

import unnamed.TestSyncFunction;

public final class ToggleFlagMapper<T, R> implements b1.b.t.d {
    public final long testId;
    public final TestSyncRepository repository;

    public ToggleFlagMapper(TestSyncRepository testSuiteSyncRepository, long testId) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
    }

    @Override
    public Object a(Object o) {
        List list = (List) o;
        j.f(list, "it");
        Boolean flag = (Boolean) d1.n.g.h(list);
        b1.b.a completable;
        // With a flag value present, its negation is written for testId. For example, true is
        // stored as false.
        if (flag != null) {
            boolean booleanValue = flag;
            TestDao testDao = this.repository.testDao;
            long testId = this.testId;
            Boolean toggled = !booleanValue;
            Objects.requireNonNull(testDao);
            UpdateFlagTask task = new UpdateFlagTask(testDao, toggled, testId);
            completable = new b1.b.u.e.a.h(task);
        } else {
            b1.b.m single = this.repository.testDao.findById(this.testId);
            TestSyncFunction function = new TestSyncFunction<>(1, this);
            completable = new b1.b.u.e.f.o<>(single, function);
        }
        return completable;
    }
}
