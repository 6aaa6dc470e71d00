package app.ui.question.item;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

/**
 * Stateless item that builds a QuestionOnboardingViewHolder from layout_item_question_onboarding
 * under type questionOnboardingItemId.
 */
public final class QuestionOnboardingItem extends y0.h.a.t.a<QuestionOnboardingViewHolder> {
    @Override
    public int b() {
        return R.layout.layout_item_question_onboarding;
    }

    @Override
    public RecyclerView.ViewHolder c(View view) {
        j.f(view, "v");
        return new QuestionOnboardingViewHolder(view);
    }

    @Override
    public int getType() {
        return R.id.questionOnboardingItemId;
    }
}
