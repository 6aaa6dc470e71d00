package app.chapter.item;

import app.domain.ChapterDescriptor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

public final class ChapterMenuItem extends y0.h.a.t.a<ChapterMenuItemViewHolder> {
    public final ChapterDescriptor chapterDescriptor;

    public ChapterMenuItem(ChapterDescriptor chapterDescriptor) {
        j.f(chapterDescriptor, "chapterDescriptor");
        this.chapterDescriptor = chapterDescriptor;
        // a_3 takes the descriptor id, the same value ChapterItem stores for that chapter.
        this.a_3 = chapterDescriptor.descriptorId;
    }

    public RecyclerView.a0 c(View view) {
        j.f(view, "v");
        return new ChapterMenuItemViewHolder(view);
    }

    public int b() {
        return R.layout.layout_item_chapter_menu;
    }

    /**
     * Equality uses only chapterDescriptor.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChapterMenuItem) {
                if (j.b(this.chapterDescriptor, ((ChapterMenuItem) obj).chapterDescriptor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int getType() {
        // Differs from ChapterItem's chapterItemId, so menu entries and chapter items have
        // separate type ids.
        return R.id.chapterHeaderItemId;
    }

    /**
     * Uses only chapterDescriptor, matching equals; a null descriptor hashes to 0.
     */
    public int hashCode() {
        ChapterDescriptor chapterDescriptor = this.chapterDescriptor;
        if (chapterDescriptor != null) {
            return chapterDescriptor.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder p = y0.b.a.a.a.p("ChapterMenuItem(chapterDescriptor=");
        p.append(this.chapterDescriptor);
        p.append(")");
        return p.toString();
    }
}
