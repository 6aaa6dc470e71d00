package app.chapter.item;

import android.view.View;
import android.widget.TextView;

import b1.a.a.a0.q;
import b1.a.a.e;
import b1.a.a.i;
import b1.a.a.v;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

import java.util.List;

import y0.h.a.n;

public final class ChapterItemViewHolder extends y0.h.a.d {
    public final TextView bodyView;
    public final i markwon;
    public final TextView titleView;

    public ChapterItemViewHolder(View view) {
        super(view);
        View title = view.findViewById(R.id.titleTextView);
        j.e(title, "itemView.findViewById(R.id.titleTextView)");
        this.titleView = (TextView) title;
        View body = view.findViewById(R.id.bodyTextView);
        j.e(body, "itemView.findViewById(R.id.bodyTextView)");
        this.bodyView = (TextView) body;
        // Each holder builds its own renderer, so the plugins are created per view.
        e builder = new e(view.getContext());
        // q is added before ChapterTextPlugin, which throws during configuration if q is absent.
        builder.b.add(new q());
        builder.b.add(new v());
        builder.b.add(new ChapterTextPlugin());
        builder.b.add(new BulletPlugin(view));
        i markwon = builder.a();
        j.e(markwon, "Markwon\n      .builder(i…      // )\n      .build()");
        this.markwon = markwon;
    }

    @Override
    public void x(n item, List list) {
        ChapterItem chapterItem = (ChapterItem) item;
        j.f(chapterItem, "item");
        j.f(list, "payloads");
        String title = chapterItem.chapter.descriptor.title;
        // Only non-null text goes through the renderer; null is set directly so a recycled view is
        // cleared.
        if (title != null) {
            this.markwon.b(this.titleView, title);
        } else {
            this.titleView.setText(title);
        }
        // The title shows only in the table of contents, the body only outside it.
        this.titleView.setVisibility((title == null || !chapterItem.inTableOfContents) ? 8 : 0);
        // Enabled state follows the same flag, so the title is disabled outside the table of
        // contents.
        this.titleView.setEnabled(chapterItem.inTableOfContents);
        String body = chapterItem.chapter.descriptor.body;
        if (body != null) {
            this.markwon.b(this.bodyView, body);
        } else {
            this.bodyView.setText(body);
        }
        // The body is hidden inside the table of contents or when it is null.
        this.bodyView.setVisibility((body == null || chapterItem.inTableOfContents) ? 8 : 0);
    }

    @Override
    public void y(n item) {
        j.f((ChapterItem) item, "item");
    }
}
