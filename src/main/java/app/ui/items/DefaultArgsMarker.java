/*
 * Empty final class whose constructor takes a DefaultConstructorMarker and ignores it.
 */
package app.ui.items;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DefaultArgsMarker {

    public DefaultArgsMarker(DefaultConstructorMarker marker) {
    }
}
