package app.chapter.item;

import app.domain.Media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

public final class ChapterImageItem extends y0.h.a.t.a<ChapterImageViewHolder> {
    public final Media chapterMedia;

    public ChapterImageItem(Media media) {
        j.f(media, "chapterMedia");
        this.chapterMedia = media;
    }

    /**
     * Creates the holder for views inflated from layout_item_chapter_image.
     */
    public RecyclerView.a0 c(View view) {
        j.f(view, "v");
        return new ChapterImageViewHolder(view);
    }

    public int b() {
        return R.layout.layout_item_chapter_image;
    }

    /**
     * Equality uses only chapterMedia, so items with equal media count as the same content.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChapterImageItem) {
                if (j.b(this.chapterMedia, ((ChapterImageItem) obj).chapterMedia)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Every instance returns the same id, whatever its media.
     */
    public int getType() {
        return R.id.chapterImageItemId;
    }

    /**
     * Uses only chapterMedia, matching equals; null media hashes to 0.
     */
    public int hashCode() {
        Media media = this.chapterMedia;
        if (media != null) {
            return media.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder p = y0.b.a.a.a.p("ChapterImageItem(chapterMedia=");
        p.append(this.chapterMedia);
        p.append(")");
        return p.toString();
    }
}
