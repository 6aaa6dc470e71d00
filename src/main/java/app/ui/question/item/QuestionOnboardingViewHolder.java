package app.ui.question.item;

import app.ui.binding.LayoutItemQuestionOnboardingBinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.mikepenz.iconics.view.IconicsImageView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

import java.util.List;

import y0.h.a.n;

/**
 * Holder for the static onboarding card; bind and unbind only check the item type and set nothing.
 */
public final class QuestionOnboardingViewHolder extends y0.h.a.d {
    public final LayoutItemQuestionOnboardingBinding binding;
    public final IconicsImageView closeImageView;

    public QuestionOnboardingViewHolder(View view) {
        super(view);
        // closeImageView and questionRootConstraintLayout are required, and a missing one throws
        // NullPointerException with its resource name. The root must be a MaterialCardView for the
        // cast.
        IconicsImageView iconicsImageView = (IconicsImageView) view.findViewById(R.id.closeImageView);
        if (iconicsImageView != null) {
            MaterialCardView materialCardView = (MaterialCardView) view;
            ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.questionRootConstraintLayout);
            if (constraintLayout != null) {
                LayoutItemQuestionOnboardingBinding bind = new LayoutItemQuestionOnboardingBinding(materialCardView, iconicsImageView, materialCardView, constraintLayout);
                j.e(bind, "LayoutItemQuestionOnboardingBinding.bind(itemView)");
                this.binding = bind;
                IconicsImageView closeView = this.binding.closeImageView;
                j.e(closeView, "binding.closeImageView");
                // Public so code outside the holder can reach the close view.
                this.closeImageView = closeView;
                return;
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.questionRootConstraintLayout)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.closeImageView)));
    }

    @Override
    public void x(n nVar, List list) {
        j.f((QuestionOnboardingItem) nVar, "item");
        j.f(list, "payloads");
    }

    @Override
    public void y(n nVar) {
        j.f((QuestionOnboardingItem) nVar, "item");
    }
}
