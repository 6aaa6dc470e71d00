/*
 * Binds a ChapterItem into a row with a title view and a body view, rendering both as Markdown
 * with a Markwon instance built once per holder. In the table of contents only the title is
 * visible and enabled; elsewhere only the body shows. The plugins in the constructor resize
 * headings and size bullets from resources.
 */
package app.chapter.item;

import android.view.View;
import android.widget.TextView;

import io.noties.markwon.Markwon;
import io.noties.markwon.SoftBreakAddsNewLinePlugin;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

import java.util.List;

import com.mikepenz.fastadapter.IItem;

public final class ChapterItemViewHolder extends com.mikepenz.fastadapter.FastAdapter.ViewHolder {
    public final TextView bodyView;
    public final Markwon markwon;
    public final TextView titleView;
    /** The tap target that opens this chapter: the title, shown only in the table of contents. */
    public final View clickableView;

    public ChapterItemViewHolder(View view) {
        super(view);
        // findViewById gives null for a missing view, and the check below then fails while the
        // holder is built rather than at bind time.
        View title = view.findViewById(R.id.titleTextView);
        Intrinsics.checkNotNullExpressionValue(title, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) title;
        this.clickableView = title;
        View body = view.findViewById(R.id.bodyTextView);
        Intrinsics.checkNotNullExpressionValue(body, "itemView.findViewById(R.id.bodyTextView)");
        this.bodyView = (TextView) body;
        Markwon.Builder builder = Markwon.builder(view.getContext());
        // CorePlugin is added before ChapterTextPlugin, which throws during configuration if CorePlugin is absent.
        builder.usePlugin(SoftBreakAddsNewLinePlugin.create());
        builder.usePlugin(new ChapterTextPlugin());
        builder.usePlugin(new BulletPlugin(view));
        Markwon markwon = builder.build();
        Intrinsics.checkNotNullExpressionValue(markwon, "Markwon\n      .builder(i…      // )\n      .build()");
        this.markwon = markwon;
    }

    @Override
    public void bindView(IItem item, List payloads) {
        ChapterItem chapterItem = (ChapterItem) item;
        Intrinsics.checkNotNullParameter(chapterItem, "item");
        Intrinsics.checkNotNullParameter(payloads, "payloads");
        String title = chapterItem.chapter.descriptor.title;
        // A null title goes straight to setText and leaves the view empty; only non-null text is
        // handed to Markwon.
        if (title != null) {
            this.markwon.setMarkdown(this.titleView, title);
        } else {
            this.titleView.setText(title);
        }
        // The title shows only in the table of contents, the body only outside it.
        this.titleView.setVisibility((title == null || !chapterItem.inTableOfContents) ? View.GONE : View.VISIBLE);
        // Disabled outside the table of contents, so the title does not react to taps there.
        this.titleView.setEnabled(chapterItem.inTableOfContents);
        String body = chapterItem.chapter.descriptor.body;
        if (body != null) {
            this.markwon.setMarkdown(this.bodyView, body);
        } else {
            this.bodyView.setText(body);
        }
        // The body is hidden when it is null or in table-of-contents mode; for example, a card row
        // that has a body still shows only its title.
        this.bodyView.setVisibility((body == null || chapterItem.inTableOfContents) ? View.GONE : View.VISIBLE);
    }

    @Override
    public void unbindView(IItem item) {
        Intrinsics.checkNotNullParameter((ChapterItem) item, "item");
    }
}
