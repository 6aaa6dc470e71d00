/*
 * Binds one question's state to a navigation button and animates changes to it. bindView copies
 * the answer result, the current flag and the one-based number onto the button. It then starts a
 * transition on the enclosing frame, refreshes the button's drawable state and posts a task chosen
 * by the flagged state. boundState keeps the last bound result for the next bind to compare
 * against; unbindView clears it and ends pending transitions.
 */
package app.ui.navigation2;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.NavigationFrameBinding;

import app.test.state.QuestionResult;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.ui.view.TestNavigationButton;
import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView;
import dev.talladex.trafficcoderu.R;

import java.util.List;

import unnamed.BackgroundTask;

import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.transitionseverywhere.Recolor;
import com.transitionseverywhere.extra.Scale;

public final class NavigationItemViewHolder extends FastAdapter.ViewHolder {
    public final NavigationFrameBinding binding;
    /**
     * Null before the first bind and after unbind, so the next bind of a current question always
     * animates.
     */
    public QuestionResult boundState;
    public final TestNavigationButton navigationButton;

    public NavigationItemViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "itemView");
        // itemView must be a FrameLayout holding a view with id testNavigationButton; otherwise
        // this cast throws, or a NullPointerException names the missing id.
        FrameLayout frameLayout = (FrameLayout) view;
        TestNavigationButton button = (TestNavigationButton) view.findViewById(R.id.testNavigationButton);
        if (button == null) {
            String resourceName = view.getResources().getResourceName(R.id.testNavigationButton);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The same frame serves as both the binding root and its frame field.
        NavigationFrameBinding navigationFrameBinding = new NavigationFrameBinding(frameLayout, frameLayout, button);
        Intrinsics.checkNotNullExpressionValue(navigationFrameBinding, "LayoutItemTestNavigationBinding.bind(itemView)");
        this.binding = navigationFrameBinding;
        TestNavigationButton testNavigationButton = this.binding.testNavigationButton;
        Intrinsics.checkNotNullExpressionValue(testNavigationButton, "binding.testNavigationButton");
        this.navigationButton = testNavigationButton;
    }

    @Override // com.mikepenz.fastadapter.FastAdapter.ViewHolder
    public void bindView(IItem item, List payloads) {
        TestNavigationRecyclerView.TestNavigationItem navigationItem = (TestNavigationRecyclerView.TestNavigationItem) item;
        Intrinsics.checkNotNullParameter(navigationItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        TestNavigationRecyclerView.NavigationModel navigationModel = navigationItem.testNavigationModel;
        QuestionResult questionResult = navigationModel.answerResult;
        this.navigationButton.setAnswerResult(questionResult);
        this.navigationButton.setCurrentState(navigationModel.isCurrent);
        // The zero-based index is shown one-based, so index 0 displays 1.
        this.navigationButton.setText(String.valueOf(navigationModel.index + 1));
        if (navigationModel.isCurrent) {
            // Skip the animation on the first visit of an unanswered question
            if (this.boundState != QuestionResult.NOT_VISITED || questionResult != QuestionResult.VISITED_UNANSWERED) {
                FrameLayout frameLayout = this.binding.frame;
                TransitionSet transitionSet = new TransitionSet();
                transitionSet.addTransition(new Scale(0.9f));
                transitionSet.addTransition(new Recolor());
                TransitionManager.beginDelayedTransition(frameLayout, transitionSet);
            }
        } else {
            // Buttons that are not current only recolor, without the scale.
            FrameLayout frameLayout2 = this.binding.frame;
            TransitionSet transitionSet2 = new TransitionSet();
            transitionSet2.addTransition(new Recolor());
            TransitionManager.beginDelayedTransition(frameLayout2, transitionSet2);
        }
        // Refreshing after beginDelayedTransition lets the resulting drawable change be captured
        // as the transition's end state.
        this.navigationButton.refreshDrawableState();
        if (navigationModel.isFlagged) {
            // Posted to the button's queue, so the task runs later on the UI thread rather than
            // during binding.
            this.navigationButton.post(new BackgroundTask(7, this));
        } else {
            this.navigationButton.post(new BackgroundTask(8, this));
        }
        // Stored last, so the comparison above saw the previous result rather than this one.
        this.boundState = questionResult;
    }

    @Override // com.mikepenz.fastadapter.FastAdapter.ViewHolder
    public void unbindView(IItem item) {
        Intrinsics.checkNotNullParameter((TestNavigationRecyclerView.TestNavigationItem) item, "item");
        this.boundState = null;
        // Ending transitions keeps a recycled holder from carrying an unfinished animation into
        // its next item.
        TransitionManager.endTransitions(this.binding.frame);
    }
}
