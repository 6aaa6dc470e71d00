/*
 * Binds a ChapterMenuItem into a single icon-text view that is also the row's root, rendering the
 * chapter title as Markdown. A plain Markwon instance, without the chapter plugins, is created for
 * each holder. The same text view serves as both the title and the tap target.
 */
package app.chapter.item;

import app.ui.binding.SingleIconTextBinding;

import android.view.View;
import android.widget.TextView;

import io.noties.markwon.Markwon;

import com.mikepenz.iconics.view.IconicsTextView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import com.mikepenz.fastadapter.IItem;

public final class ChapterMenuItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
    public final SingleIconTextBinding binding;
    public final Markwon markwon;
    public final TextView titleView;
    /** The tap target that opens this chapter: the whole row. */
    public final View clickableView;

    public ChapterMenuItemViewHolder(View view) {
        super(view);
        // The cast requires the inflated layout's root to be an IconicsTextView; any other root
        // throws ClassCastException here.
        IconicsTextView rootView = (IconicsTextView) view;
        SingleIconTextBinding bind = new SingleIconTextBinding(rootView, rootView);
        Intrinsics.checkNotNullExpressionValue(bind, "LayoutItemChapterMenuBinding.bind(itemView)");
        this.binding = bind;
        IconicsTextView iconicsTextView = bind.textView;
        Intrinsics.checkNotNullExpressionValue(iconicsTextView, "binding.chapterMenuItemTitleTextView");
        this.titleView = iconicsTextView;
        this.clickableView = iconicsTextView;
        Markwon markwon = Markwon.create(view.getContext());
        Intrinsics.checkNotNullExpressionValue(markwon, "Markwon.create(itemView.context)");
        this.markwon = markwon;
    }

    @Override
    public void unbindView(IItem item) {
        Intrinsics.checkNotNullParameter((ChapterMenuItem) item, "item");
    }

    @Override
    public void bindView(IItem item, List payloads) {
        ChapterMenuItem chapterMenuItem = (ChapterMenuItem) item;
        Intrinsics.checkNotNullParameter(chapterMenuItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        String title = chapterMenuItem.chapterDescriptor.title;
        // A null title clears the text instead of going to Markwon; nothing hides the row, so it
        // stays visible and empty.
        if (title != null) {
            this.markwon.setMarkdown(this.titleView, title);
        } else {
            this.titleView.setText(title);
        }
    }
}
