/*
 * A list item with no data that shows the question onboarding card: it inflates
 * layout_item_question_onboarding, creates a QuestionOnboardingViewHolder and reports its own view
 * type, so all of its content comes from the layout.
 */
package app.ui.question.item;

import android.view.View;

import com.mikepenz.fastadapter.items.AbstractItem;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class QuestionOnboardingItem extends AbstractItem<QuestionOnboardingViewHolder> {
    @Override
    public int getLayoutRes() {
        return R.layout.layout_item_question_onboarding;
    }

    @Override
    public QuestionOnboardingViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        return new QuestionOnboardingViewHolder(view);
    }

    @Override
    public int getType() {
        return R.id.questionOnboardingItemId;
    }
}
