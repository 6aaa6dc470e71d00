/*
 * Stateless companion holder; its constructor ignores the marker argument, which may be null.
 */
package app.core.resource;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ResourceCompanion {
    public ResourceCompanion(DefaultConstructorMarker marker) {}
}
