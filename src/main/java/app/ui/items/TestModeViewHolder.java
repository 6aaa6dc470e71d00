/*
 * Binds a TestModeItem into its card view: the constructor locates the card's child views once,
 * and each bindView call resets the card from the item's enabled flag and its TestMode. The
 * enabled flag drives the card color, clickability and the unavailability message. The TestMode
 * supplies the title, an optional description, an optional content description and an optional
 * icon, which Glide loads into the image view. The card's transition name joins a lazily computed
 * prefix with the item identifier.
 */
package app.ui.items;

import app.ui.binding.LayoutItemTestModeBinding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.domain.mode.TestMode;
import dev.talladex.trafficcoderu.R;

import java.util.List;
import java.util.Objects;

import unnamed.TransitionTitleProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.BaseRequestOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.IconicsDrawable;
import com.mikepenz.iconics.IconicsSize;
import com.mikepenz.iconics.typeface.IIcon;

import androidx.core.content.ContextCompat;

/**
 * Binds a TestModeItem into a card. Colors, enabled state, message and texts follow the item's enabled
 * flag and its TestMode.
 */
public final class TestModeViewHolder extends FastAdapter.ViewHolder {
    /**
     * Kept alongside the individual view fields below, which are the same views taken out of this
     * binding.
     */
    public final LayoutItemTestModeBinding binding;
    public final MaterialCardView cardView;
    public final ImageView imageView;
    public final TextView messageView;
    public final TextView shortDescriptionView;
    public final TextView titleView;
    /**
     * Lazy String prefix for the card's transition name, produced by TransitionTitleProvider from
     * the item view.
     */
    public final kotlin.Lazy transitionPrefix;

    /**
     * Each required child view is looked up in turn, and the first one missing throws a
     * NullPointerException naming its resource id, so a layout without it fails when the holder is
     * created rather than at bind time. The root view is cast to MaterialCardView and passed both
     * as the binding root and as the card, so the layout's root must be that card.
     */
    public TestModeViewHolder(View view) {
        super(view);
        ImageView testModeImageView = (ImageView) view.findViewById(R.id.testModeImageView);
        if (testModeImageView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            TextView testModeMessageTextView = (TextView) view.findViewById(R.id.testModeMessageTextView);
            if (testModeMessageTextView != null) {
                TextView testModeShortDescriptionTextView = (TextView) view.findViewById(R.id.testModeShortDescriptionTextView);
                if (testModeShortDescriptionTextView != null) {
                    TextView testModeTitleTextView = (TextView) view.findViewById(R.id.testModeTitleTextView);
                    if (testModeTitleTextView != null) {
                        LayoutItemTestModeBinding bind = new LayoutItemTestModeBinding(materialCardView, testModeImageView, materialCardView, testModeMessageTextView, testModeShortDescriptionTextView, testModeTitleTextView);
                        Intrinsics.checkNotNullExpressionValue(bind, "LayoutItemTestModeBinding.bind(itemView)");
                        this.binding = bind;
                        MaterialCardView modeCard = bind.testModeMaterialCardView;
                        Intrinsics.checkNotNullExpressionValue(modeCard, "binding.testModeMaterialCardView");
                        this.cardView = modeCard;
                        TextView modeTitle = bind.testModeTitleTextView;
                        Intrinsics.checkNotNullExpressionValue(modeTitle, "binding.testModeTitleTextView");
                        this.titleView = modeTitle;
                        TextView modeShortDescription = bind.testModeShortDescriptionTextView;
                        Intrinsics.checkNotNullExpressionValue(modeShortDescription, "binding.testModeShortDescriptionTextView");
                        this.shortDescriptionView = modeShortDescription;
                        TextView modeMessage = bind.testModeMessageTextView;
                        Intrinsics.checkNotNullExpressionValue(modeMessage, "binding.testModeMessageTextView");
                        this.messageView = modeMessage;
                        ImageView modeImage = bind.testModeImageView;
                        Intrinsics.checkNotNullExpressionValue(modeImage, "binding.testModeImageView");
                        this.imageView = modeImage;
                        // The prefix is computed on its first access in bindView and then cached
                        // for the life of this holder.
                        this.transitionPrefix = kotlin.LazyKt.lazy(new TransitionTitleProvider(2, view));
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
    public void bindView(IItem item, List payloads) {
        // The cast assumes this holder only ever receives a TestModeItem, which holds when it is
        // created through TestModeItem.getViewHolder.
        TestModeItem testModeItem = (TestModeItem) item;
        Intrinsics.checkNotNullParameter(testModeItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TestMode testMode = testModeItem.testModeSnapshot.testMode;
        // Shared-element transition names must be unique on screen, so the item's identifier is appended.
        // Prefix p with identifier 7 gives "p_7".
        this.cardView.setTransitionName(((String) this.transitionPrefix.getValue()) + '_' + testModeItem.getIdentifier());
        MaterialCardView materialCardView = this.cardView;
        int color;
        // When the item is enabled the background comes from the theme's colorSurface attribute; otherwise
        // it is the fixed surfaceVariantColor.
        if (testModeItem.isEnabled()) {
            View view = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view, "itemView");
            Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // Theme attributes are resolved from the item view's context, so the color follows
            // whatever theme that context carries.
            color = y0.f.c.b0.l.AppHelpers.themeColor(context, R.attr.colorSurface);
        } else {
            View view2 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view2, "itemView");
            color = ContextCompat.getColor(view2.getContext(), R.color.surfaceVariantColor);
        }
        // The background is set on every bind, because a recycled card may last have shown an item
        // in the other state.
        materialCardView.setCardBackgroundColor(color);
        Integer contentDescriptionResId = testMode.contentDescriptionResId;
        // The content description is cleared when the mode has none, so a recycled card does not
        // announce the text of the mode it showed before.
        if (contentDescriptionResId != null) {
            View view3 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view3, "itemView");
            this.cardView.setContentDescription(view3.getResources().getString(contentDescriptionResId.intValue()));
        } else {
            this.cardView.setContentDescription(null);
        }
        // Disabled views do not take clicks, so a card whose item is disabled cannot be clicked.
        this.cardView.setEnabled(testModeItem.isEnabled());
        // Visibility is set here from the enabled flag alone; the branch below then sets the text
        // when the item is disabled and the mode has a message resource.
        this.messageView.setVisibility(!testModeItem.isEnabled() ? View.VISIBLE : View.GONE);
        if (testModeItem.isEnabled()) {
            this.messageView.setVisibility(View.GONE);
        } else if (testMode.nonAvailableMessageResId != null) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText(testMode.nonAvailableMessageResId.intValue());
        }
        this.titleView.setText(testMode.titleResId);
        Integer descriptionResId = testMode.descriptionResId;
        // A null description hides the view and clears its text, so a holder reused from a mode
        // that had a description does not keep it.
        if (descriptionResId != null) {
            this.shortDescriptionView.setVisibility(View.VISIBLE);
            this.shortDescriptionView.setText(descriptionResId.intValue());
        } else {
            this.shortDescriptionView.setVisibility(View.GONE);
            this.shortDescriptionView.setText(null);
        }
        RequestManager requestManager = Glide.with(this.imageView);
        IIcon icon = testMode.icon;
        IconicsDrawable iconDrawable = null;
        // An icon drawable is built only when the mode defines one: it is tinted with the theme's
        // colorSecondary, backed by surfaceVariantColor and padded by 24dp.
        if (icon != null) {
            View view4 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view4, "itemView");
            Context context = view4.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            iconDrawable = new IconicsDrawable(context, icon);
            View view5 = this.itemView;
            Intrinsics.checkNotNullExpressionValue(view5, "itemView");
            Context context2 = view5.getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "itemView.context");
            y0.f.c.b0.l.AppHelpers.setColorInt(iconDrawable, y0.f.c.b0.l.AppHelpers.themeColor(context2, R.attr.colorSecondary));
            y0.f.c.b0.l.AppHelpers.setBackgroundColorRes(iconDrawable, R.color.surfaceVariantColor);
            y0.f.c.b0.l.AppHelpers.setPadding(iconDrawable, IconicsSize.dp(24));
        }
        // Glide is given the drawable even when it is null, and centerInside makes the image fit
        // inside the view without cropping or enlarging it.
        BaseRequestOptions request = requestManager.load(iconDrawable);
        Objects.requireNonNull(request);
        BaseRequestOptions transformedRequest = request.centerInside();
        ((RequestBuilder) transformedRequest).into(this.imageView);
    }

    @Override
    public void unbindView(IItem item) {
        // Unbinding only checks the item; the images and texts stay in place until the next
        // bindView overwrites them.
        Intrinsics.checkNotNullParameter((TestModeItem) item, "item");
    }
}
