package app.ui.items;

import androidx.constraintlayout.widget.ConstraintLayout;

import x0.b0.a0;
import x0.b0.e1_2;
import x0.b0.l1_2;
import x0.b0.m1;
import x0.b0.p1;
import x0.b0.t1;

/**
 * По окончании показа строки вовлечённости скрывает её с задержкой.
 */
public final class TransitionHideListener extends m1 {
    public final ShowCardRunnable owner;

    public TransitionHideListener(ShowCardRunnable owner) {
        this.owner = owner;
    }

    /**
     * Runs when the show transition from ShowCardRunnable ends. It builds a second set that hides
     * engagementText after 4000, with only that view as target.
     */
    @Override
    public void e(l1_2 transition) {
        l1.a.b.a("onTransitionEnd");
        ShowCardRunnable owner = this.owner;
        ConstraintLayout constraintLayout = owner.holder.rootLayout;
        t1 transitionSet = new t1();
        l1_2 transitionSlide = new e1_2(48);
        transitionSlide.g = 500L;
        transitionSet.P(transitionSlide);
        l1_2 transitionCrossFade = new a0(2);
        transitionCrossFade.g = 250L;
        transitionSet.P(transitionCrossFade);
        transitionSet.f_2 = 4000L;
        transitionSet.O(owner.holder.engagementText);
        // Visibility changes only after p1.a on rootLayout, the same order ShowCardRunnable uses.
        p1.a(constraintLayout, transitionSet);
        // 8 is View.GONE.
        owner.holder.engagementText.setVisibility(8);
    }
}
