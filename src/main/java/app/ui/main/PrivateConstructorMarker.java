/*
 * Has no state; its constructor ignores the marker it is passed.
 */
package app.ui.main;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivateConstructorMarker {
    public PrivateConstructorMarker(DefaultConstructorMarker marker) {
    }
}
