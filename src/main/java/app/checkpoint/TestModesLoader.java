/*
 * Converts a list of TestModes into a Single holding one TestModeSnapshot per mode, in input
 * order. Each mode's own availability factory is called with the view model's question repository
 * and a TEST-type config built from that mode's id and the view model's lazily held test id.
 * TestModeSnapshotMapper wraps each Boolean result. The checks then run one after another and are
 * gathered into a single list.
 */
package app.checkpoint;

import app.config.QuestionSource;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;

import io.reactivex.functions.Function;
import io.reactivex.internal.util.ErrorMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TestModesLoader<T, R> implements Function<T, R> {
    public final TestOptionsViewModel viewModel;

    public TestModesLoader(TestOptionsViewModel testOptionsViewModel) {
        this.viewModel = testOptionsViewModel;
    }

    @Override
    public Object apply(Object value) {
        Iterable list = (List) value;
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (TestMode testMode : (Iterable<TestMode>) list) {
            Function2<QuestionSource, TestConfig, io.reactivex.Single<Boolean>> availabilityFactory = testMode.availabilitySingleFactory;
            TestOptionsViewModel testOptionsViewModel = this.viewModel;
            // Every config reads the same lazily held test id; only the mode id differs between
            // configs.
            arrayList.add(availabilityFactory.invoke(testOptionsViewModel.questionRepository, new TestConfig(testMode.id, TestConfig.Type.TEST, ((Number) testOptionsViewModel.lazyTestId.getValue()).longValue())).map(new TestModeSnapshotMapper<>(testMode)));
        }
        io.reactivex.internal.operators.flowable.FlowableFromIterable modesFlowable = new io.reactivex.internal.operators.flowable.FlowableFromIterable<>(arrayList);
        // Prefetch 2 must be positive or this check throws; it is also how many inner sources the
        // concat below requests ahead.
        io.reactivex.internal.functions.ObjectHelper.verifyPositive(2, "prefetch");
        // Subscribes to the availability checks one after another and collects them into a list
        io.reactivex.internal.operators.flowable.FlowableConcatMap concatFlowable = new io.reactivex.internal.operators.flowable.FlowableConcatMap<>(modesFlowable, io.reactivex.internal.operators.single.SingleInternalHelper.toFlowable(), 2, ErrorMode.IMMEDIATE);
        // Emits the collected list once every check succeeds. An empty mode list yields an empty
        // list, and under ErrorMode.IMMEDIATE the first failing check fails the whole Single.
        return new io.reactivex.internal.operators.flowable.FlowableToListSingle(concatFlowable);
    }
}
