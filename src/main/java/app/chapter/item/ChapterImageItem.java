/*
 * FastAdapter list item for one media image in a chapter: it wraps a Media value, names the
 * chapter-image layout and builds a ChapterImageViewHolder that draws it. Equality and hash come
 * only from the wrapped Media, so two items holding equal media count as the same item content.
 */
package app.chapter.item;

import app.domain.Media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class ChapterImageItem extends com.mikepenz.fastadapter.items.AbstractItem<ChapterImageViewHolder> {
    public final Media chapterMedia;

    public ChapterImageItem(Media media) {
        Intrinsics.checkNotNullParameter(media, "chapterMedia");
        this.chapterMedia = media;
    }

    public ChapterImageViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        return new ChapterImageViewHolder(view);
    }

    public int getLayoutRes() {
        return R.layout.layout_item_chapter_image;
    }

    /**
     * Identity returns true at once; otherwise the other object must be a ChapterImageItem whose
     * media is equal, with null on both sides counting as equal.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChapterImageItem) {
                if (Intrinsics.areEqual(this.chapterMedia, ((ChapterImageItem) obj).chapterMedia)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int getType() {
        return R.id.chapterImageItemId;
    }

    public int hashCode() {
        Media media = this.chapterMedia;
        if (media != null) {
            return media.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChapterImageItem(chapterMedia=");
        sb.append(this.chapterMedia);
        sb.append(")");
        return sb.toString();
    }
}
