/*
 * Has no members; its only constructor takes a DefaultConstructorMarker and does nothing with it.
 */
package app.checkpoint;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TestProgressFactory {
    public TestProgressFactory(DefaultConstructorMarker marker) {
    }
}
