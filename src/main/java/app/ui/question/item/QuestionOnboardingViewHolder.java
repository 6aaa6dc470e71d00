/*
 * Holds the onboarding card's views: the constructor finds the close icon and the root constraint
 * layout, builds the binding with the card as its root, and exposes the close icon as a field.
 * Binding and unbinding only check their arguments, because the card carries no item data and
 * looks the same for every item.
 */
package app.ui.question.item;

import app.ui.binding.IconImageBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

import java.util.List;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;

public final class QuestionOnboardingViewHolder extends FastAdapter.ViewHolder {
    public final IconImageBinding binding;
    public final IconicsImageView closeImageView;

    /**
     * Throws a NullPointerException naming the first missing view id, so a layout that does not
     * match fails when the holder is created; the root view is cast to MaterialCardView, so the
     * layout's root must be one.
     */
    public QuestionOnboardingViewHolder(View view) {
        super(view);
        IconicsImageView iconicsImageView = (IconicsImageView) view.findViewById(R.id.closeImageView);
        if (iconicsImageView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.questionRootConstraintLayout);
            if (constraintLayout != null) {
                IconImageBinding bind = new IconImageBinding(materialCardView, iconicsImageView, materialCardView, constraintLayout);
                Intrinsics.checkNotNullExpressionValue(bind, "LayoutItemQuestionOnboardingBinding.bind(itemView)");
                this.binding = bind;
                IconicsImageView closeView = this.binding.closeImageView;
                Intrinsics.checkNotNullExpressionValue(closeView, "binding.closeImageView");
                this.closeImageView = closeView;
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionRootConstraintLayout)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.closeImageView)));
    }

    @Override
    public void bindView(IItem item, List payloads) {
        // There is nothing to bind; the cast fails if any other item type reaches this holder.
        Intrinsics.checkNotNullParameter((QuestionOnboardingItem) item, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
    }

    @Override
    public void unbindView(IItem item) {
        Intrinsics.checkNotNullParameter((QuestionOnboardingItem) item, "item");
    }
}
