/*
 * Abstract base for penalty kinds; the shown subclasses pass null, and nothing is stored.
 */
package app.test.model.mode;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Penalty {

  public Penalty(DefaultConstructorMarker marker) {}
}
