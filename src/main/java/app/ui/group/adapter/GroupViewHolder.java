/*
 * Binds one group row: the constructor finds every child view of the item layout once, and
 * bindView writes a GroupItem's name, question count, progress and icon into them. The row views
 * are reused across items, so bindView sets the visibility of both the subtitle and the progress
 * bar in every case instead of relying on earlier state. unbindView resets nothing, which works
 * only because bindView rewrites every shown value.
 */
package app.ui.group.adapter;

import app.databinding.LayoutItemGroupBinding;
import app.domain.Group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

import java.util.List;

import unnamed.IndexedViewProvider;

import com.bumptech.glide.Glide;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.iconics.IconicsDrawable;

public final class GroupViewHolder extends FastAdapter.ViewHolder {
    /**
     * Holds the looked-up views; the fields below are shortcuts to its members.
     */
    public final LayoutItemGroupBinding binding;

    public final MaterialCardView cardView;
    /**
     * Built on the first call to getValue in bindView and reused by later binds of this holder.
     */
    public final Lazy iconDrawable;

    public final ImageView iconView;
    public final LinearProgressIndicator progressIndicator;

    public final TextView subtitleView;

    public final TextView titleView;

    public GroupViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // Binds the item layout, remembering the id of the view being looked up for the error message.
        int id = R.id.barrier;
        // Each lookup runs only if the previous one found its view, so id always names the view
        // that was being sought when a lookup fails.
        Barrier barrier = (Barrier) view.findViewById(R.id.barrier);
        if (barrier != null) {
            id = R.id.groupIconImageView;
            ImageView groupIconImageView = (ImageView) view.findViewById(R.id.groupIconImageView);
            if (groupIconImageView != null) {
                id = R.id.groupLinearProgressIndicator;
                LinearProgressIndicator groupLinearProgressIndicator = (LinearProgressIndicator) view.findViewById(R.id.groupLinearProgressIndicator);
                if (groupLinearProgressIndicator != null) {
                    // The root itself is the card, so the root view must be a MaterialCardView.
                    MaterialCardView groupMaterialCardView = (MaterialCardView) view;
                    id = R.id.groupSubtitleTextView;
                    TextView groupSubtitleTextView = (TextView) view.findViewById(R.id.groupSubtitleTextView);
                    if (groupSubtitleTextView != null) {
                        id = R.id.groupTitleTextView;
                        TextView groupTitleTextView = (TextView) view.findViewById(R.id.groupTitleTextView);
                        if (groupTitleTextView != null) {
                            // The root card is passed both as the binding's root and as its named
                            // card view.
                            LayoutItemGroupBinding bind = new LayoutItemGroupBinding(groupMaterialCardView, barrier, groupIconImageView, groupLinearProgressIndicator, groupMaterialCardView, groupSubtitleTextView, groupTitleTextView);
                            Intrinsics.checkNotNullExpressionValue(bind, "LayoutItemGroupBinding.bind(itemView)");
                            this.binding = bind;
                            MaterialCardView materialCardView = this.binding.groupMaterialCardView;
                            Intrinsics.checkNotNullExpressionValue(materialCardView, "binding.groupMaterialCardView");
                            this.cardView = materialCardView;
                            TextView title = this.binding.groupTitleTextView;
                            Intrinsics.checkNotNullExpressionValue(title, "binding.groupTitleTextView");
                            this.titleView = title;
                            TextView subtitle = this.binding.groupSubtitleTextView;
                            Intrinsics.checkNotNullExpressionValue(subtitle, "binding.groupSubtitleTextView");
                            this.subtitleView = subtitle;
                            ImageView imageView = this.binding.groupIconImageView;
                            Intrinsics.checkNotNullExpressionValue(imageView, "binding.groupIconImageView");
                            this.iconView = imageView;
                            LinearProgressIndicator linearProgressIndicator = this.binding.groupLinearProgressIndicator;
                            Intrinsics.checkNotNullExpressionValue(linearProgressIndicator, "binding.groupLinearProgressIndicator");
                            this.progressIndicator = linearProgressIndicator;
                            this.iconDrawable = kotlin.LazyKt.lazy(new IndexedViewProvider(0, view));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names that missing view's
        // resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * count is used both to choose the plural form and as the number shown.
     */
    public final void showSubtitle(int count) {
        this.subtitleView.setVisibility(View.VISIBLE);
        TextView textView = this.subtitleView;
        View view = this.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        // For example, a count of 3 selects the plural form for 3 and formats 3 into it.
        textView.setText(view.getResources().getQuantityString(R.plurals.subtitle_group, count, Integer.valueOf(count)));
    }

    @Override
    public void bindView(IItem item, List payloads) {
        GroupItem groupItem = (GroupItem) item;
        Intrinsics.checkNotNullParameter(groupItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        this.titleView.setText(groupItem.group.name);
        Group group = groupItem.group;
        // Both values can be null, and each null case takes a different branch below.
        Float mass = group.correctAnswerMass;
        Integer questionCount = group.questionCount;
        // Without a mass the progress bar is hidden. The subtitle still shows when a question
        // count exists.
        if (mass == null || questionCount == null) {
            // A count with no mass still shows the subtitle; with no count, the subtitle is
            // hidden.
            if (questionCount != null) {
                showSubtitle(questionCount.intValue());
            } else {
                this.subtitleView.setVisibility(View.GONE);
            }
            this.progressIndicator.setVisibility(View.GONE);
        } else {
            // Both values are present here, so the subtitle and the bar always show together.
            showSubtitle(questionCount.intValue());
            this.progressIndicator.setVisibility(View.VISIBLE);
            // The maximum is questionCount, and the progress is the mass divided by 5 and passed
            // through roundToInt. For example, a mass of 20 with 10 questions gives max 10 and progress
            // roundToInt(4.0).
            this.progressIndicator.setMax(questionCount.intValue());
            // Kotlin's roundToInt rounds halves up, so a mass of 12.5 gives 2.5 and then progress
            // 3.
            this.progressIndicator.setProgress(kotlin.math.MathKt.roundToInt(mass.floatValue() / ((float) 5)));
        }
        // Glide loads the shared drawable into the icon view on every bind.
        Glide.with(this.itemView).load((IconicsDrawable) this.iconDrawable.getValue()).into(this.iconView);
    }

    @Override
    public void unbindView(IItem item) {
        // Only checks the argument; no view state is cleared when a row is unbound.
        Intrinsics.checkNotNullParameter((GroupItem) item, "item");
    }
}
