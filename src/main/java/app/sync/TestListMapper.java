/*
 * RxJava function that turns the list of tests read from the database into one Completable. Each
 * test is emitted from the list and mapped through a TestSyncFunction built with this mapper. The
 * result completes once every inner Completable completes, or errors at the first failure because
 * delayErrors is false.
 */
package app.sync;

import kotlin.jvm.internal.Intrinsics;

import unnamed.TestSyncFunction;

import java.util.List;
import io.reactivex.internal.operators.observable.ObservableFlatMapCompletableCompletable;
import io.reactivex.internal.operators.observable.ObservableFromIterable;

public final class TestListMapper<T, R> implements io.reactivex.functions.Function {
    public final TestQueryTask runner;

    public TestListMapper(TestQueryTask testQueryTask) {
        this.runner = testQueryTask;
    }

    @Override // io.reactivex.functions.Function
    public Object apply(Object o) {
        List tests = (List) o;
        Intrinsics.checkNotNullParameter(tests, "it");
        return new ObservableFlatMapCompletableCompletable(new ObservableFromIterable<>(tests), new TestSyncFunction<>(0, this), false);
    }
}
