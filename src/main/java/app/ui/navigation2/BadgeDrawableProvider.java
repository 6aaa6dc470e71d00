/*
 * Supplies a Material badge for a test navigation button. Each invocation builds a fresh
 * BadgeDrawable from the stored context and shifts it by the same pixel offset both horizontally
 * and vertically. As a Kotlin Function0, it serves callers as a no-argument factory.
 */
package app.ui.navigation2;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.ui.view.TestNavigationButton;
import dev.talladex.trafficcoderu.R;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BadgeDrawableProvider extends Lambda<BadgeDrawable> implements Function0<BadgeDrawable> {
    public final Context context;
    public final TestNavigationButton button;

    public BadgeDrawableProvider(TestNavigationButton testNavigationButton, Context context) {
        super(0);
        this.button = testNavigationButton;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public BadgeDrawable invoke() {
        // Read from the button's resources, not from the stored context; getDimensionPixelOffset
        // truncates the dimension to whole pixels.
        int dimensionPixelOffset = this.button.getResources().getDimensionPixelOffset(R.dimen.item_test_navigation_badge_offset);
        // Reads the badge style attributes (badgeStyle, Widget.MaterialComponents.Badge).
        BadgeDrawable badge = BadgeDrawable.create(this.context);
        Intrinsics.checkNotNullExpressionValue(badge, "drawable");
        badge.setVerticalOffset(dimensionPixelOffset);
        badge.setHorizontalOffset(dimensionPixelOffset);
        Intrinsics.checkNotNullExpressionValue(badge, "BadgeDrawable\n      .cre\u2026alOffset = offset\n      }");
        return badge;
    }
}
