package app.ui.items;

import androidx.constraintlayout.widget.ConstraintLayout;

import x0.b0.a0;
import x0.b0.e1_2;
import x0.b0.l1_2;
import x0.b0.p1;
import x0.b0.t1;

/**
 * Плавно показывает строку вовлечённости; скрывает её затем TransitionHideListener.
 */
public final class ShowCardRunnable implements Runnable {
    public final TestViewHolder holder;

    /**
     * Shows the engagement line. The hide is chained through the listener attached in run.
     */
    public ShowCardRunnable(TestViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ConstraintLayout constraintLayout = holder.rootLayout;
        t1 transitionSet = new t1();
        l1_2 transitionSlide = new e1_2(48);
        transitionSlide.g = 600L;
        transitionSet.P(transitionSlide);
        l1_2 transitionCrossFade = new a0(1);
        transitionCrossFade.g = 600L;
        transitionCrossFade.f_2 = 100L;
        transitionSet.P(transitionCrossFade);
        transitionSet.f_2 = 1000L;
        transitionSet.O(holder.engagementText);
        // This listener is the only thing that hides the line again. Without it, the text stays
        // visible after showing.
        transitionSet.M(new TransitionHideListener(this));
        p1.a(constraintLayout, transitionSet);
        // 0 is View.VISIBLE, set after p1.a as in TransitionHideListener.
        holder.engagementText.setVisibility(0);
    }
}
