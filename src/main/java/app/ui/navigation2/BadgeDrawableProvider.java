package app.ui.navigation2;

import android.content.Context;
import android.content.res.TypedArray;

import d1.r.c.j;
import d1.r.c.k;

import dev.talladex.testsuite.ui.view.TestNavigationButton;
import dev.talladex.trafficcoderu.R;

import y0.f.a.d.q.v;

/**
 * Builds the badge for a navigation button from the badge style attributes, then applies one fixed
 * offset dimension.
 */
public final class BadgeDrawableProvider extends k implements d1.r.b.a<y0.f.a.d.e.c> {
    public final Context context;
    public final TestNavigationButton button;

    public BadgeDrawableProvider(TestNavigationButton testNavigationButton, Context context) {
        super(0);
        this.button = testNavigationButton;
        this.context = context;
    }

    @Override // d1.r.b.a
    public y0.f.a.d.e.c a() {
        // Read first, but applied only after all styled values so that it wins over them.
        int dimensionPixelOffset = this.button.getResources().getDimensionPixelOffset(R.dimen.item_test_navigation_badge_offset);
        Context context = this.context;
        y0.f.a.d.e.c badge = new y0.f.a.d.e.c(context);
        int[] badgeAttrs = y0.f.a.d.b.c;
        int[] textAppearanceAttrs = new int[0];
        v.a(context, null, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge);
        v.b(context, null, badgeAttrs, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge, textAppearanceAttrs);
        // Indices below are positions in badgeAttrs. The array is recycled once every attribute
        // has been read.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, badgeAttrs, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge);
        badge.j(obtainStyledAttributes.getInt(4, 4));
        if (obtainStyledAttributes.hasValue(5)) {
            badge.k(obtainStyledAttributes.getInt(5, 0));
        }
        badge.f(y0.f.a.d.a.z(context, obtainStyledAttributes, 0).getDefaultColor());
        if (obtainStyledAttributes.hasValue(2)) {
            badge.h(y0.f.a.d.a.z(context, obtainStyledAttributes, 2).getDefaultColor());
        }
        // 8388661 is Gravity.TOP | Gravity.END (48 | 8388613), used when the style sets no
        // gravity.
        badge.g(obtainStyledAttributes.getInt(1, 8388661));
        badge.i(obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        badge.l(obtainStyledAttributes.getDimensionPixelOffset(6, 0));
        obtainStyledAttributes.recycle();
        j.e(badge, "drawable");
        // Both calls take the same dimension, replacing the values the style gave for these two
        // setters.
        badge.l(dimensionPixelOffset);
        badge.i(dimensionPixelOffset);
        j.e(badge, "BadgeDrawable\n      .cre\u2026alOffset = offset\n      }");
        return badge;
    }
}
