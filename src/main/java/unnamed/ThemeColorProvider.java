/*
 * Zero-argument function that yields a colour from the colorPrimary attribute of a Context's
 * theme. Case 0 returns that colour unchanged. Case 1 keeps its red, green and blue but sets alpha
 * to (int)(0.12f * 255) = 30, out of 255. resolveColor reads the attribute through a TypedArray
 * and recycles the array before returning.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import dev.talladex.trafficcoderu.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ThemeColorProvider extends Lambda<Integer> implements Function0<Integer> {
  public final int caseIndex;

  public final Object context;

  @Override
  public final Integer invoke() {
    int color;

    switch (caseIndex) {
      case 0:
        color =
            resolveColor(
                (Context) context, /* attributeId = */ R.attr.colorPrimary, /* base = */ 0);

        return color;

      case 1:
        Context context1 = (Context) context;

        color =
            resolveColor(
                context1, /* attributeId = */ R.attr.colorPrimary, /* base = */ 0);

        // For example, a primary colour of 0xFF3366CC becomes 0x1E3366CC, since 30 is 0x1E.
        return Color.argb(
            /* alpha = */ (int) (0.12f * 255),
            /* red = */ Color.red(color),
            /* green = */ Color.green(color),
            /* blue = */ Color.blue(color));
    }

    // Any caseIndex other than 0 or 1 throws NullPointerException.
    throw null;
  }

  // Reads the colour of a theme attribute, or falls back to the base colour without one.
  private static int resolveColor(Context context, Integer attributeId, int base) {
    Intrinsics.checkNotNullParameter(context, "context");

    if (attributeId != null) {
      TypedArray array =
          context.getTheme().obtainStyledAttributes(new int[] {attributeId.intValue()});
      try {
        // Returns base, which is 0 from both callers, when the theme does not define the
        // attribute.
        return array.getColor(0, base);
      } finally {
        // Recycling in finally returns the array even when getColor throws.
        array.recycle();
      }
    }

    return androidx.core.content.ContextCompat.getColor(context, base);
  }

  public ThemeColorProvider(int caseIndex, Object context) {
    super(0);
    this.caseIndex = caseIndex;
    this.context = context;
  }
}
