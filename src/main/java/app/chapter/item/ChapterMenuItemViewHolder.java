package app.chapter.item;

import app.ui.binding.SingleIconTextBinding;

import android.view.View;
import android.widget.TextView;

import b1.a.a.i;

import com.mikepenz.iconics.view.IconicsTextView;

import d1.r.c.j;

import java.util.List;

import y0.h.a.n;

public final class ChapterMenuItemViewHolder extends y0.h.a.d {
    public final SingleIconTextBinding binding;
    public final i markwon;
    public final TextView titleView;

    public ChapterMenuItemViewHolder(View view) {
        super(view);
        // The item view must itself be an IconicsTextView; it serves as both the binding root and
        // the title view.
        IconicsTextView rootView = (IconicsTextView) view;
        SingleIconTextBinding bind = new SingleIconTextBinding(rootView, rootView);
        j.e(bind, "LayoutItemChapterMenuBinding.bind(itemView)");
        this.binding = bind;
        IconicsTextView iconicsTextView = bind.textView;
        j.e(iconicsTextView, "binding.chapterMenuItemTitleTextView");
        this.titleView = iconicsTextView;
        // Default renderer settings, unlike ChapterItemViewHolder, which adds its own plugins.
        i markwon = i.a(view.getContext());
        j.e(markwon, "Markwon.create(itemView.context)");
        this.markwon = markwon;
    }

    @Override
    public void y(n item) {
        j.f((ChapterMenuItem) item, "item");
    }

    @Override
    public void x(n item, List list) {
        ChapterMenuItem chapterMenuItem = (ChapterMenuItem) item;
        j.f(chapterMenuItem, "item");
        j.f(list, "payloads");
        String title = chapterMenuItem.chapterDescriptor.title;
        // Only non-null titles go through the renderer; null is set directly so a recycled view is
        // cleared.
        if (title != null) {
            this.markwon.b(this.titleView, title);
        } else {
            this.titleView.setText(title);
        }
    }
}
