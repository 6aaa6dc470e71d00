package app.ui.test.adapter.answer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

/**
 * Subclasses inherit this view hook, which maps AnswerViewHolder to its swipeView and returns null
 * otherwise.
 */
public abstract class SwipeableItem extends y0.h.a.u.a<ChoiceAnswerItem> {
    @Override
    public View a(RecyclerView.ViewHolder viewHolder) {
        j.f(viewHolder, "viewHolder");
        // only answer view holders provide a view for this hook
        return viewHolder instanceof AnswerViewHolder ? ((AnswerViewHolder) viewHolder).swipeView : null;
    }
}
