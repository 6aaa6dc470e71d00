package app.ui.items;

import app.ui.binding.LayoutItemTestModeBinding;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import d1.r.c.j;

import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.trafficcoderu.R;

import java.util.List;
import java.util.Objects;

import unnamed.TransitionTitleProvider;

import y0.c.a.s;
import y0.c.a.u;
import y0.c.a.x.y.d.v;
import y0.h.a.n;

/**
 * Binds a TestModeItem into a card. Colors, enabled state, message and texts follow the item's b
 * flag and its TestMode.
 */
public final class TestModeViewHolder extends y0.h.a.d {
    public final LayoutItemTestModeBinding binding;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView messageView;
    public final TextView shortDescriptionView;
    public final TextView titleView;
    public final d1.c transitionPrefix;

    public TestModeViewHolder(View view) {
        super(view);
        // Required children are looked up in turn, and the first missing one throws
        // NullPointerException with its resource name. The root is cast to MaterialCardView, so
        // the layout root must be one.
        ImageView imageView = (ImageView) view.findViewById(R.id.testModeImageView);
        if (imageView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            TextView textView = (TextView) view.findViewById(R.id.testModeMessageTextView);
            if (textView != null) {
                TextView textView2 = (TextView) view.findViewById(R.id.testModeShortDescriptionTextView);
                if (textView2 != null) {
                    TextView textView3 = (TextView) view.findViewById(R.id.testModeTitleTextView);
                    if (textView3 != null) {
                        // The root card is passed both as the root and as the card argument.
                        LayoutItemTestModeBinding bind = new LayoutItemTestModeBinding(materialCardView, imageView, materialCardView, textView, textView2, textView3);
                        j.e(bind, "LayoutItemTestModeBinding.bind(itemView)");
                        this.binding = bind;
                        MaterialCardView materialCardView2 = bind.testModeMaterialCardView;
                        j.e(materialCardView2, "binding.testModeMaterialCardView");
                        this.cardView = materialCardView2;
                        TextView textView4 = bind.testModeTitleTextView;
                        j.e(textView4, "binding.testModeTitleTextView");
                        this.titleView = textView4;
                        TextView textView5 = bind.testModeShortDescriptionTextView;
                        j.e(textView5, "binding.testModeShortDescriptionTextView");
                        this.shortDescriptionView = textView5;
                        TextView textView6 = bind.testModeMessageTextView;
                        j.e(textView6, "binding.testModeMessageTextView");
                        this.messageView = textView6;
                        ImageView imageView2 = bind.testModeImageView;
                        j.e(imageView2, "binding.testModeImageView");
                        this.imageView = imageView2;
                        this.transitionPrefix = b1.b.w.a.D(new TransitionTitleProvider(2, view));
                        return;
                    }
                    throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testModeTitleTextView)));
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testModeShortDescriptionTextView)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testModeMessageTextView)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.testModeImageView)));
    }

    @Override
    public void x(n nVar, List list) {
        // The cast throws ClassCastException for any item that is not a TestModeItem.
        TestModeItem testModeItem = (TestModeItem) nVar;
        j.f(testModeItem, "item");
        j.f(list, "payloads");
        TestMode testMode = testModeItem.testModeSnapshot.testMode;
        // Shared-element transition names must be unique on screen, so the item's a_3 is appended.
        // Prefix p with a_3 of 7 gives "p_7".
        this.cardView.setTransitionName(((String) this.transitionPrefix.getValue()) + '_' + testModeItem.a_3);
        MaterialCardView materialCardView = this.cardView;
        int color;
        // When b is true the background comes from the theme's colorSurface attribute; otherwise
        // it is the fixed surfaceVariantColor.
        if (testModeItem.b) {
            View view = this.itemView;
            j.e(view, "itemView");
            Context context = view.getContext();
            j.e(context, "itemView.context");
            color = y0.f.c.b0.l.n.v0(context, R.attr.colorSurface);
        } else {
            View view2 = this.itemView;
            j.e(view2, "itemView");
            color = x0.h.b.e.b(view2.getContext(), R.color.surfaceVariantColor);
        }
        materialCardView.setCardBackgroundColor(color);
        Integer num = testMode.contentDescriptionResId;
        if (num != null) {
            FrameLayout frameLayout = this.cardView;
            View view3 = this.itemView;
            j.e(view3, "itemView");
            frameLayout.setContentDescription(view3.getResources().getString(num.intValue()));
        } else {
            // Cleared explicitly so a recycled holder does not keep the previous mode's
            // description.
            this.cardView.setContentDescription(null);
        }
        // Disabled views do not take clicks, so a card whose b is false cannot be clicked.
        this.cardView.setEnabled(testModeItem.b);
        this.messageView.setVisibility(!testModeItem.b ? 0 : 8);
        if (testModeItem.b) {
            this.messageView.setVisibility(8);
        } else if (testMode.nonAvailableMessageResId != null) {
            this.messageView.setVisibility(0);
            this.messageView.setText(testMode.nonAvailableMessageResId.intValue());
        }
        this.titleView.setText(testMode.titleResId);
        Integer num2 = testMode.descriptionResId;
        if (num2 != null) {
            this.shortDescriptionView.setText(num2.intValue());
        } else {
            this.shortDescriptionView.setVisibility(8);
            this.shortDescriptionView.setText((CharSequence) null);
        }
        u requestManager = y0.c.a.b.d(this.imageView);
        y0.h.b.m.a icon = testMode.icon;
        y0.h.b.e iconDrawable = null;
        // A mode without an icon leaves iconDrawable null, and that null is passed to the request
        // below.
        if (icon != null) {
            View view4 = this.itemView;
            j.e(view4, "itemView");
            Context context = view4.getContext();
            j.e(context, "itemView.context");
            iconDrawable = new y0.h.b.e(context, icon);
            View view5 = this.itemView;
            j.e(view5, "itemView");
            Context context2 = view5.getContext();
            j.e(context2, "itemView.context");
            y0.f.c.b0.l.n.o0(iconDrawable, y0.f.c.b0.l.n.v0(context2, R.attr.colorSecondary));
            y0.f.c.b0.l.n.n0(iconDrawable, R.color.surfaceVariantColor);
            y0.f.c.b0.l.n.p0(iconDrawable, y0.h.b.f.a(24));
        }
        y0.c.a.b0.a request = requestManager.m(iconDrawable);
        Objects.requireNonNull(request);
        y0.c.a.b0.a transformedRequest = request.p(v.b, new y0.c.a.x.y.d.j());
        transformedRequest.C = true;
        ((s) transformedRequest).x(this.imageView);
    }

    /**
     * Nothing is released on unbind; the only step is the item type check.
     */
    @Override
    public void y(n nVar) {
        j.f((TestModeItem) nVar, "item");
    }
}
