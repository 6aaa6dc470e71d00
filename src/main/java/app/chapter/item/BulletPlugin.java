package app.chapter.item;

import android.content.Context;
import android.view.View;

import b1.a.a.a0.t;
import b1.a.a.j;
import b1.a.a.k;
import b1.a.a.w;

import dev.talladex.trafficcoderu.R;

public final class BulletPlugin extends b1.a.a.a {
    public final View itemView;

    public BulletPlugin(View view) {
        this.itemView = view;
    }

    @Override // b1.a.a.a
    public void d(j builder) {
        d1.r.c.j.f(builder, "builder");
        TitleSizeSpanFactory titleSizeSpanFactory = TitleSizeSpanFactory.instance;
        // Puts the title factory ahead of any factory already registered for the key rather than
        // replacing it.
        w existing = builder.a.get(j1.b.b.b.class);
        if (existing == null) {
            builder.a.put(j1.b.b.b.class, titleSizeSpanFactory);
        } else if (existing instanceof k) {
            ((k) existing).a.add(0, titleSizeSpanFactory);
        } else {
            // A single existing factory is combined with the title factory into a k, the title
            // factory first.
            builder.a.put(j1.b.b.b.class, new k(titleSizeSpanFactory, existing));
        }
    }

    @Override // b1.a.a.a
    public void e(t builder) {
        d1.r.c.j.f(builder, "builder");
        Context context = this.itemView.getContext();
        d1.r.c.j.e(context, "itemView.context");
        // Bullet width comes from markwon_bullet_size, converted to whole pixels for this view's
        // density.
        builder.d = context.getResources().getDimensionPixelOffset(R.dimen.markwon_bullet_size);
    }
}
