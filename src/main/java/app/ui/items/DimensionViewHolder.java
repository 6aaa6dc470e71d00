/*
 * Binds one dimension card for FastAdapter. The constructor resolves and checks each child view
 * and throws if the layout lacks one; the two drawables come from lazy providers built on
 * itemView. At bind time DimensionItem supplies the name and the optional description.
 */
package app.ui.items;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import dev.talladex.trafficcoderu.R;

import java.util.List;

import app.ui.binding.LayoutItemDimensionBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import unnamed.IndexedViewProvider;
import unnamed.TransitionTitleProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.BaseRequestOptions;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.IconicsDrawable;

/**
 * Holder for one dimension card. The drawables are loaded once, here, and bindView only rebinds text and
 * the transition name.
 */
public final class DimensionViewHolder extends FastAdapter.ViewHolder {
    /**
     * Keeps the generated binding; the view fields below are copied from it for direct access.
     */
    public final LayoutItemDimensionBinding binding;
    public final MaterialCardView card;
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final ImageView iconView;
    /**
     * Lazily created IconicsDrawable, first read in the constructor when it is loaded into
     * iconView.
     */
    public final Lazy iconDrawable;
    public final Lazy placeholderDrawable;
    /**
     * Lazy string read on every bind to build the card's shared-element name.
     */
    public final Lazy transitionPrefix;

    public DimensionViewHolder(View itemView) {
        super(itemView);
        // missingId always holds the ID being looked up, so the exception at the end names the
        // first view that is absent.
        int missingId = R.id.dimensionIconImageView;
        ImageView dimensionIconImageView = (ImageView) itemView.findViewById(R.id.dimensionIconImageView);
        if (dimensionIconImageView != null) {
            missingId = R.id.dimensionImageView;
            ImageView dimensionImageView = (ImageView) itemView.findViewById(R.id.dimensionImageView);
            if (dimensionImageView != null) {
                // The root view itself must be a MaterialCardView; any other root fails here with
                // ClassCastException.
                MaterialCardView materialCardView = (MaterialCardView) itemView;
                missingId = R.id.dimensionShortDescriptionTextView;
                TextView shortDescriptionTextView =
                        (TextView) itemView.findViewById(R.id.dimensionShortDescriptionTextView);
                if (shortDescriptionTextView != null) {
                    missingId = R.id.dimensionTitleTextView;
                    TextView titleTextView = (TextView) itemView.findViewById(R.id.dimensionTitleTextView);
                    if (titleTextView != null) {
                        binding = new LayoutItemDimensionBinding(materialCardView, dimensionIconImageView,
                                dimensionImageView, materialCardView, shortDescriptionTextView, titleTextView);
                        card = binding.dimensionMaterialCardView;
                        imageView = binding.dimensionImageView;
                        titleView = binding.dimensionTitleTextView;
                        descriptionView = binding.dimensionShortDescriptionTextView;
                        iconView = binding.dimensionIconImageView;
                        iconDrawable = LazyKt.lazy(new IndexedViewProvider(1, itemView));
                        placeholderDrawable = LazyKt.lazy(new IndexedViewProvider(2, itemView));
                        transitionPrefix = LazyKt.lazy(new TransitionTitleProvider(0, itemView));
                        // The placeholder drawable is scaled with centerInside, so it fits inside
                        // imageView without cropping.
                        BaseRequestOptions request = Glide.with(imageView).load((IconicsDrawable) placeholderDrawable.getValue());
                        BaseRequestOptions transformed = request.centerInside();
                        ((RequestBuilder) transformed).into(imageView);
                        // The icon goes into iconView with Glide's default options.
                        Glide.with(itemView).load((IconicsDrawable) iconDrawable.getValue()).into(iconView);
                        return;
                    }
                }
            }
        }
        // Reached when any lookup returned null; getResourceName turns missingId into the resource
        // name used in the message.
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindView(IItem item, List payloads) {
        // Any other item type fails here with ClassCastException.
        DimensionItem localItem = (DimensionItem) item;
        // Shared-element names must differ between cards. Here they differ only through the identifier, since
        // the prefix is the same for every holder.
        card.setTransitionName((String) transitionPrefix.getValue() + '_' + localItem.getIdentifier());
        titleView.setText(localItem.dimension.name);
        // A null description falls back to the shared default string, so a reused card never keeps
        // the previous item's text.
        descriptionView.setText((localItem.dimension.description != null)
                ? localItem.dimension.description
                : itemView.getResources().getString(R.string.title_test_mode_dimension_default_description));
    }

    @Override
    public void unbindView(IItem item) {
        // Освобождать нечего.
    }
}
