/*
 * Markwon plugin for chapter text. Each Heading node also gets the span from the shared
 * TitleSizeSpanFactory. The theme's bullet width comes from a dimension resource read through the
 * row's view. The view is held only to reach its context when Markwon asks for the theme.
 */
package app.chapter.item;

import android.content.Context;
import android.view.View;

import io.noties.markwon.AbstractMarkwonPlugin;
import io.noties.markwon.MarkwonSpansFactory;
import io.noties.markwon.core.MarkwonTheme;

import org.commonmark.node.Heading;

import dev.talladex.trafficcoderu.R;

public final class BulletPlugin extends AbstractMarkwonPlugin {
    public final View itemView;

    public BulletPlugin(View view) {
        this.itemView = view;
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureSpansFactory(MarkwonSpansFactory.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "builder");
        TitleSizeSpanFactory titleSizeSpanFactory = TitleSizeSpanFactory.instance;
        // Appending keeps whatever heading spans are already registered and adds this one beside
        // them.
        builder.appendFactory(Heading.class, titleSizeSpanFactory);
    }

    @Override // io.noties.markwon.AbstractMarkwonPlugin
    public void configureTheme(MarkwonTheme.Builder builder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(builder, "builder");
        Context context = this.itemView.getContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        builder.bulletWidth(context.getResources().getDimensionPixelOffset(R.dimen.markwon_bullet_size));
    }
}
