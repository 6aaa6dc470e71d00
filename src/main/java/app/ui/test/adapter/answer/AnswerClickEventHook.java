/*
 * Base for click handlers on answer items: FastAdapter calls onBind for each holder and attaches
 * the hook's click listener only to the view it returns.
 */
package app.ui.test.adapter.answer;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses inherit this view hook, which maps AnswerViewHolder to its clickView and returns null
 * otherwise.
 */
public abstract class AnswerClickEventHook extends ClickEventHook<ChoiceAnswerItem> {
    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        // A null viewHolder throws here, before any cast.
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // only answer view holders provide a view for this hook
        return viewHolder instanceof AnswerViewHolder ? ((AnswerViewHolder) viewHolder).clickView : null;
    }
}
