/*
 * Clears a static field reached through reflection when it is called with an Activity, acting as a
 * one-argument Kotlin function. The caseIndex given at construction picks the behaviour. Case 0
 * clears the field only while it still holds the passed activity. Cases 1 and 2 clear it whatever
 * activity is passed.
 */
package unnamed;

import android.app.Activity;

import java.lang.reflect.Field;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ActivityFieldClearer extends Lambda implements Function1<Activity, Unit> {
  public final int caseIndex;

  public final Object reflectedField;
  public final Object extra;

  @Override
  public final Unit invoke(Activity p1) {
    switch (caseIndex) {
      case 0:
        Activity activity = p1;
        Intrinsics.g(activity, "activity");

        // Any reflection failure, such as an inaccessible field, is swallowed, and invoke still
        // returns Unit.
        try {
          // The field is read and written with a null target, which works only for a static field.
          // A different activity stored there is left in place.
          if (Intrinsics.areEqual(((Field) reflectedField).get(null), activity)) {
            ((Field) reflectedField).set(null, null);
          }
        } catch (Exception ignored) {
        }

        break;

      case 1:
        Activity it = p1;
        Intrinsics.g(it, "it");

        // No comparison is made here, so the field is nulled on every call.
        try {
          ((Field) reflectedField).set(null, null);
        } catch (Exception ignored) {
        }

        break;

      case 2:
        Intrinsics.g(p1, "it");

        try {
          ((Field) reflectedField).set(null, null);
        } catch (Exception ignored) {
        }

        break;

      default:
        // Any caseIndex outside 0–2 throws NullPointerException.
        throw null;
    }

    return Unit.INSTANCE;
  }

  public ActivityFieldClearer(int caseIndex, Object extra, Object reflectedField) {
    super(1);

    this.caseIndex = caseIndex;
    this.extra = extra;
    this.reflectedField = reflectedField;
  }
}
