package app.ui.items;

import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;
import timber.log.Timber;

/**
 * По окончании показа строки вовлечённости скрывает её с задержкой.
 */
public final class TransitionHideListener extends TransitionListenerAdapter {
    public final ShowEngagementRunnable owner;

    public TransitionHideListener(ShowEngagementRunnable owner) {
        this.owner = owner;
    }

    /**
     * Runs when the show transition from ShowEngagementRunnable ends. It builds a second set that hides
     * engagementText after 4000, with only that view as target.
     */
    @Override
    public void onTransitionEnd(Transition transition) {
        Timber.d("onTransitionEnd");
        ShowEngagementRunnable owner = this.owner;
        ConstraintLayout constraintLayout = owner.holder.rootLayout;
        TransitionSet transitionSet = new TransitionSet();
        Transition transitionSlide = new Slide(Gravity.TOP);
        transitionSlide.setDuration(500L);
        transitionSet.addTransition(transitionSlide);
        Transition transitionCrossFade = new Fade(Fade.OUT);
        transitionCrossFade.setDuration(250L);
        transitionSet.addTransition(transitionCrossFade);
        transitionSet.setStartDelay(4000L);
        transitionSet.addTarget(owner.holder.engagementText);
        // Visibility changes only after beginDelayedTransition on rootLayout, the same order ShowEngagementRunnable uses.
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet);
        owner.holder.engagementText.setVisibility(View.GONE);
    }
}
