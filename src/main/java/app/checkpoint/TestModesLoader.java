package app.checkpoint;

import app.config.CountDefaults;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.testsuite.vm.test.TestOptionsViewModel;

import io.reactivex.functions.Function;
import io.reactivex.internal.util.ErrorMode;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class TestModesLoader<T, R> implements Function {
    public final TestOptionsViewModel viewModel;

    public TestModesLoader(TestOptionsViewModel testOptionsViewModel) {
        this.viewModel = testOptionsViewModel;
    }

    /**
     * Builds one availability check per mode against the current options. Each boolean result is
     * mapped to a snapshot of that mode.
     */
    @Override
    public Object apply(Object value) {
        Iterable list = (List) value;
        Intrinsics.checkNotNullParameter(list, "list");
        ArrayList arrayList = new ArrayList<>(b1.b.w.a.m(list, 10));
        for (TestMode testMode : (Iterable<TestMode>) list) {
            Function2<CountDefaults, TestConfig, b1.b.m<Boolean>> availabilityFactory = testMode.availabilitySingleFactory;
            TestOptionsViewModel testOptionsViewModel = this.viewModel;
            // Each check gets a TestConfig made of the mode id, type TEST and the lazily loaded
            // options value.
            arrayList.add(((b1.b.m) availabilityFactory.invoke(testOptionsViewModel.questionRepository, new TestConfig(testMode.id, TestConfig.Type.TEST, ((Number) testOptionsViewModel.lazyOptionsSource.getValue()).longValue()))).d(new TestModeSnapshotMapper<>(testMode)));
        }
        int bufferSize = b1.b.c.e;
        b1.b.u.e.b.n modesFlowable = new b1.b.u.e.b.n<>(arrayList);
        b1.b.u.b.l.a(2, "prefetch");
        // Subscribes to the availability checks one after another and collects them into a list
        b1.b.u.e.b.g concatFlowable = new b1.b.u.e.b.g<>(modesFlowable, b1.b.u.e.f.s.INSTANCE, 2, ErrorMode.IMMEDIATE);
        return new b1.b.u.e.b.z(concatFlowable);
    }
}
