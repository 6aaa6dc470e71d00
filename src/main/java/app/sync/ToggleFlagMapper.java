/*
 * Rx function that turns a list holding an optional flag into a Completable that updates one test.
 * If the first element is non-null, ExplicitFeaturedUpdateTask writes its inverse for the test id.
 * If it is null, the test is loaded by id and passed to TestSyncFunction.
 */
package app.sync;

import app.db.dao.TestDao;
import app.db.dao.ExplicitFeaturedUpdateTask;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Objects;

import unnamed.TestSyncFunction;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;

public final class ToggleFlagMapper<T, R> implements io.reactivex.functions.Function {
    public final long testId;
    public final TestSyncRepository repository;

    public ToggleFlagMapper(TestSyncRepository testSuiteSyncRepository, long testId) {
        this.repository = testSuiteSyncRepository;
        this.testId = testId;
    }

    @Override
    public Object apply(Object o) {
        List list = (List) o;
        Intrinsics.checkNotNullParameter(list, "it");
        // CollectionsKt.first throws NoSuchElementException on an empty list, so the input needs
        // at least one element, and only the first is read.
        Boolean flag = (Boolean) kotlin.collections.CollectionsKt.first(list);
        io.reactivex.Completable completable;
        if (flag != null) {
            boolean booleanValue = flag;
            TestDao testDao = this.repository.testDao;
            long testId = this.testId;
            // The value written is the negation of the flag: true writes false and false writes
            // true.
            Boolean toggled = !booleanValue;
            Objects.requireNonNull(testDao);
            ExplicitFeaturedUpdateTask task = new ExplicitFeaturedUpdateTask(testDao, toggled, testId);
            // The update runs when the Completable is subscribed, not when apply returns.
            completable = new CompletableFromCallable(task);
        } else {
            io.reactivex.Single single = this.repository.testDao.findById(this.testId);
            TestSyncFunction function = new TestSyncFunction<>(1, this);
            completable = new SingleFlatMapCompletable<>(single, function);
        }
        return completable;
    }
}
