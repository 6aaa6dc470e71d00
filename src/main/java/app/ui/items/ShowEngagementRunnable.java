/*
 * Animates the engagement text of a test card into view inside the card's root layout, with a
 * slide from the top played together with a fade in. It passes itself to TransitionHideListener so
 * that the hide can follow once the show transition reports back.
 */
package app.ui.items;

import android.view.Gravity;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.transition.Fade;
import androidx.transition.Slide;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

/**
 * Плавно показывает строку вовлечённости; скрывает её затем TransitionHideListener.
 */
public final class ShowEngagementRunnable implements Runnable {
    public final TestViewHolder holder;

    /**
     * Shows the engagement line. The hide is chained through the listener attached in run.
     */
    public ShowEngagementRunnable(TestViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout = holder.rootLayout;
        TransitionSet transitionSet = new TransitionSet();
        Transition transitionSlide = new Slide(Gravity.TOP);
        // Example: the set waits 1000 ms and the fade a further 100 ms, so the slide plays from
        // 1000 to 1600 ms and the fade from 1100 to 1700 ms.
        transitionSlide.setDuration(600L);
        transitionSet.addTransition(transitionSlide);
        Transition transitionCrossFade = new Fade(Fade.IN);
        transitionCrossFade.setDuration(600L);
        transitionCrossFade.setStartDelay(100L);
        transitionSet.addTransition(transitionCrossFade);
        transitionSet.setStartDelay(1000L);
        // Only the engagement text is targeted, so other views in the root layout change without
        // animation.
        transitionSet.addTarget(holder.engagementText);
        // This listener is the only thing that hides the line again. Without it, the text stays
        // visible after showing.
        transitionSet.addListener(new TransitionHideListener(this));
        // This records the current layout state, so the visibility change that follows is what the
        // transition animates.
        TransitionManager.beginDelayedTransition(constraintLayout, transitionSet);
        // Set after beginDelayedTransition as in TransitionHideListener.
        holder.engagementText.setVisibility(View.VISIBLE);
    }
}
