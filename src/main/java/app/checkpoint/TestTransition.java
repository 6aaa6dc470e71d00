package app.checkpoint;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Base of every test transition. The marker argument is ignored, and subclasses pass null.
 */
public abstract class TestTransition {
    public TestTransition(DefaultConstructorMarker constructorMarker) {
    }
}
