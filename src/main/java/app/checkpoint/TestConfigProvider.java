/*
 * Supplies the TestConfig stored under the "testConfig" key of the view model's saved state
 * handle.
 */
package app.checkpoint;

import dev.talladex.testsuite.domain.args.TestConfig;
import dev.talladex.testsuite.vm.test.TestViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TestConfigProvider extends Lambda<TestConfig> implements Function0<TestConfig> {
    public final TestViewModel model;

    public TestConfigProvider(TestViewModel testViewModel) {
        super(0);
        this.model = testViewModel;
    }

    @Override
    public final TestConfig invoke() {
        Object obj = this.model.savedStateHandle.get("testConfig");
        // A missing entry fails at this null check instead of returning null.
        Intrinsics.checkNotNull(obj);
        return (TestConfig) obj;
    }
}
