/*
 * FastAdapter item for one chapter entry in a menu. It wraps only the chapter descriptor and binds
 * through ChapterMenuItemViewHolder. Its identifier matches the ChapterItem of the same chapter,
 * but its type, layout and equality differ.
 */
package app.chapter.item;

import app.domain.ChapterDescriptor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class ChapterMenuItem extends com.mikepenz.fastadapter.items.AbstractItem<ChapterMenuItemViewHolder> {
    public final ChapterDescriptor chapterDescriptor;

    public ChapterMenuItem(ChapterDescriptor chapterDescriptor) {
        Intrinsics.checkNotNullParameter(chapterDescriptor, "chapterDescriptor");
        this.chapterDescriptor = chapterDescriptor;
        // The identifier takes the descriptor id, the same value ChapterItem stores for that chapter.
        setIdentifier(chapterDescriptor.descriptorId);
    }

    public ChapterMenuItemViewHolder getViewHolder(View view) {
        Intrinsics.checkNotNullParameter(view, "v");
        return new ChapterMenuItemViewHolder(view);
    }

    public int getLayoutRes() {
        return R.layout.layout_item_chapter_menu;
    }

    /**
     * Equal exactly when the descriptors are equal. This matches hashCode below, which returns the
     * descriptor's hash, or 0 for null.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChapterMenuItem) {
                if (Intrinsics.areEqual(this.chapterDescriptor, ((ChapterMenuItem) obj).chapterDescriptor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Differs from ChapterItem's type, so the adapter treats menu rows as their own view type with
     * their own layout.
     */
    public int getType() {
        return R.id.chapterHeaderItemId;
    }

    public int hashCode() {
        ChapterDescriptor chapterDescriptor = this.chapterDescriptor;
        if (chapterDescriptor != null) {
            return chapterDescriptor.hashCode();
        }
        return 0;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ChapterMenuItem(chapterDescriptor=");
        sb.append(this.chapterDescriptor);
        sb.append(")");
        return sb.toString();
    }
}
