/*
 * FastAdapter item for a whole chapter, shown either as a plain chapter row or, in the table of
 * contents, as a card. The flag picks the layout and, in ChapterItemViewHolder, which text is
 * shown. The chapter's descriptor id becomes the item identifier, while equality and hash compare
 * both the chapter and the flag.
 */
package app.chapter.item;

import app.domain.Chapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class ChapterItem extends com.mikepenz.fastadapter.items.AbstractItem<ChapterItemViewHolder> {
    public final Chapter chapter;
    public final boolean inTableOfContents;

    public ChapterItem(Chapter chapter, boolean inTableOfContents) {
        Intrinsics.checkNotNullParameter(chapter, "chapter");
        this.chapter = chapter;
        this.inTableOfContents = inTableOfContents;
        // Copies the descriptor id into the identifier, so items for the same chapter share it whatever
        // inTableOfContents is.
        setIdentifier(chapter.descriptor.descriptorId);
    }

    public int getLayoutRes() {
        return !this.inTableOfContents ? R.layout.layout_item_chapter : R.layout.layout_item_chapter_card;
    }

    /**
     * Equal only when both the chapter and the flag match, so the same chapter in both modes gives
     * two unequal items that share one identifier.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChapterItem) {
                ChapterItem chapterItem = (ChapterItem) obj;
                if (Intrinsics.areEqual(this.chapter, chapterItem.chapter) && this.inTableOfContents == chapterItem.inTableOfContents) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int getType() {
        return R.id.chapterItemId;
    }

    public int hashCode() {
        Chapter chapter = this.chapter;
        // Hash uses the usual 31 multiplier: a chapter hash of 7 with the flag set gives 7 * 31 +
        // 1 = 218, and 217 without it.
        int hashCode = (chapter != null ? chapter.hashCode() : 0) * 31;
        boolean inTableOfContents = this.inTableOfContents;
        int i = 0;
        if (inTableOfContents) {
            i = 1;
        }
        return hashCode + i;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChapterItem(chapter=");
        sb.append(this.chapter);
        sb.append(", isInTableOfContents=");
        sb.append(this.inTableOfContents);
        sb.append(")");
        return sb.toString();
    }

    public ChapterItemViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        return new ChapterItemViewHolder(view);
    }
}
