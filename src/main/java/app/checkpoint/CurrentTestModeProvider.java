/*
 * Supplies the TestMode chosen by a test view model's current config, as a zero-argument Kotlin
 * function that looks up the config's mode id in the view model's registry on every call.
 */
package app.checkpoint;

import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.testsuite.vm.test.TestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CurrentTestModeProvider extends Lambda<TestMode> implements Function0<TestMode> {
    public final TestViewModel viewModel;

    public CurrentTestModeProvider(TestViewModel testViewModel) {
        super(0);
        this.viewModel = testViewModel;
    }

    @Override
    public final TestMode invoke() {
        TestViewModel testViewModel = this.viewModel;
        return testViewModel.testModeRegistry.getTestMode(testViewModel.getTestConfig().testModeId);
    }
}
