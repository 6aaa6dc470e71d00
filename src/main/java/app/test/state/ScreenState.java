package app.test.state;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base screen state; subclasses fix stage, and the marker argument is ignored.
 */
public abstract class ScreenState {

    public final TestStage stage;

    public ScreenState(TestStage testStage, DefaultConstructorMarker marker) {
        this.stage = testStage;
    }
}
