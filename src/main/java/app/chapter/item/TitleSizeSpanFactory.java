/*
 * Span factory that ignores its inputs and gives every node it is registered for a new 14-unit
 * AbsoluteSizeSpan; the shared instance serves all callers.
 */
package app.chapter.item;

import android.text.style.AbsoluteSizeSpan;

import io.noties.markwon.MarkwonConfiguration;
import io.noties.markwon.RenderProps;
import io.noties.markwon.SpanFactory;

import kotlin.jvm.internal.Intrinsics;

public final class TitleSizeSpanFactory implements SpanFactory {
    public static final TitleSizeSpanFactory instance = new TitleSizeSpanFactory();

    @Override // io.noties.markwon.SpanFactory
    public final Object getSpans(MarkwonConfiguration configuration, RenderProps props) {
        Intrinsics.checkNotNullParameter(configuration, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(props, "<anonymous parameter 1>");
        // The true flag reads 14 as density-independent pixels, so the size does not follow the
        // user's font scale.
        return new AbsoluteSizeSpan(14, true);
    }
}
