/*
 * Builds a new 24 dp Iconics drawable each time it is invoked, showing the icon its kind selects
 * and tinted with a colour resolved from the item view's theme. Kinds 0, 1, 9, 10 and 13 take
 * colorSecondary, and the rest take colorControlNormal. Kinds 2 and 4 give the same image icon.
 * The kind and the view are fixed at construction, so one instance always yields the same icon,
 * each time in a fresh drawable.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import dev.talladex.trafficcoderu.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The item holders' icons, built from the item view's context: 0 group, 1 dimension, 2 dimension
 * placeholder, 3 delete, 4 test placeholder, 5 bookmark, 6 obsolete, 7 in progress, 8 up to date,
 * 9 update available, 10 flag, 11 flag outline, 12 star outline, 13 star.
 */
public final class IndexedViewProvider extends Lambda<IconicsDrawable> implements Function0<IconicsDrawable> {
    private final int kind;
    private final View itemView;

    public IndexedViewProvider(int kind, View itemView) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.kind = kind;
        this.itemView = itemView;
    }

    @Override
    public final IconicsDrawable invoke() {
        Context context = itemView.getContext();
        IIcon icon;
        // The default tint; only the cases that reassign it use another colour.
        int colorAttr = R.attr.colorControlNormal;
        switch (kind) {
            case 0: icon = GoogleMaterial.Icon.gmd_label; colorAttr = R.attr.colorSecondary; break;
            case 1: icon = GoogleMaterial.Icon.gmd_view_list; colorAttr = R.attr.colorSecondary; break;
            case 2: icon = GoogleMaterial.Icon.gmd_image; break;
            case 3: icon = GoogleMaterial.Icon.gmd_delete; break;
            case 4: icon = GoogleMaterial.Icon.gmd_image; break;
            case 5: icon = GoogleMaterial.Icon.gmd_bookmark_border; break;
            case 6: icon = GoogleMaterial.Icon.gmd_error_outline; break;
            case 7: icon = GoogleMaterial.Icon.gmd_sync; break;
            case 8: icon = GoogleMaterial.Icon.gmd_check_circle; break;
            case 9: icon = GoogleMaterial.Icon.gmd_file_download; colorAttr = R.attr.colorSecondary; break;
            case 10: icon = GoogleMaterial.Icon.gmd_flag; colorAttr = R.attr.colorSecondary; break;
            case 11: icon = GoogleMaterial.Icon.gmd_outlined_flag; break;
            case 12: icon = GoogleMaterial.Icon.gmd_star_border; break;
            case 13: icon = GoogleMaterial.Icon.gmd_star; colorAttr = R.attr.colorSecondary; break;
            // A kind outside 0 to 13 ends in a NullPointerException, since throw null throws one.
            default: throw null;
        }
        IconicsDrawable drawable = new IconicsDrawable(context, icon);
        // themeColor resolves the attribute against this view's theme, so the same kind can tint
        // differently under another theme.
        y0.f.c.b0.l.AppHelpers.setColorInt(drawable, y0.f.c.b0.l.AppHelpers.themeColor(context, colorAttr));
        y0.f.c.b0.l.AppHelpers.setSizeDp(drawable, 24);
        return drawable;
    }
}
