/*
 * Builds an IconicsDrawable for a TestFragment and picks the icon by the variant given at
 * construction. Variants 0 to 2 return plain icons (check, checkered flag, forward arrow).
 * Variants 3 and 4 return play and pause circle outlines, tinted with the theme's
 * colorControlNormal and passed 24 for their size. Each call makes a new drawable from the
 * fragment's context, so the fragment must be attached when invoke runs, because requireContext
 * throws IllegalStateException otherwise.
 */
package unnamed;

import android.content.Context;

import com.mikepenz.iconics.IconicsDrawable;

import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import dev.talladex.testsuite.ui.test.TestFragment;
import dev.talladex.trafficcoderu.R;

public final class IconSupplier extends kotlin.jvm.internal.Lambda<IconicsDrawable> implements kotlin.jvm.functions.Function0<IconicsDrawable> {
    public final int variant;
    public final Object target;

    /**
     * The variant picks the icon in invoke, and the target must be a TestFragment for variants 0
     * to 4; neither is checked here, so a wrong target fails only when invoke casts it.
     */
    public IconSupplier(int variant, Object target) {
        super(0);
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final IconicsDrawable invoke() {
        // The nested checks test 0, 1 and 2, then 3 and 4; any other value reaches throw null,
        // which raises NullPointerException.
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        Context context = ((TestFragment) this.target).requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        CommunityMaterial.Icon3 playIcon = CommunityMaterial.Icon3.cmd_play_circle_outline;
                        IconicsDrawable drawable = new IconicsDrawable(context, playIcon);
                        // The tint comes from a second requireContext call, whose theme resolves
                        // the colorControlNormal attribute through themeColor into a color int
                        // before setColorInt applies it.
                        Context tintContext = ((TestFragment) this.target).requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tintContext, "requireContext()");
                        y0.f.c.b0.l.AppHelpers.setColorInt(drawable, y0.f.c.b0.l.AppHelpers.themeColor(tintContext, R.attr.colorControlNormal));
                        y0.f.c.b0.l.AppHelpers.setSizeDp(drawable, 24);
                        return drawable;
                    } else if (i != 4) {
                        throw null;
                    } else {
                        Context context = ((TestFragment) this.target).requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        CommunityMaterial.Icon3 pauseIcon = CommunityMaterial.Icon3.cmd_pause_circle_outline;
                        IconicsDrawable drawable = new IconicsDrawable(context, pauseIcon);
                        Context tintContext = ((TestFragment) this.target).requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tintContext, "requireContext()");
                        y0.f.c.b0.l.AppHelpers.setColorInt(drawable, y0.f.c.b0.l.AppHelpers.themeColor(tintContext, R.attr.colorControlNormal));
                        y0.f.c.b0.l.AppHelpers.setSizeDp(drawable, 24);
                        return drawable;
                    }
                } else {
                    // This branch and the two variants below return the icon untinted and with no
                    // size set, unlike variants 3 and 4.
                    Context context = ((TestFragment) this.target).requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                    GoogleMaterial.Icon arrowIcon = GoogleMaterial.Icon.gmd_arrow_forward;
                    return new IconicsDrawable(context, arrowIcon);
                }
            } else {
                Context context = ((TestFragment) this.target).requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                CommunityMaterial.Icon2 flagIcon = CommunityMaterial.Icon2.cmd_flag_checkered;
                return new IconicsDrawable(context, flagIcon);
            }
        } else {
            Context context = ((TestFragment) this.target).requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            GoogleMaterial.Icon checkIcon = GoogleMaterial.Icon.gmd_check;
            return new IconicsDrawable(context, checkIcon);
        }
    }
}
