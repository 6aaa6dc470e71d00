package app.chapter.item;

import android.text.style.AbsoluteSizeSpan;

import b1.a.a.h;
import b1.a.a.t;
import b1.a.a.w;

import d1.r.c.j;

public final class TitleSizeSpanFactory implements w {
    /**
     * One shared instance; the factory holds no state.
     */
    public static final TitleSizeSpanFactory instance = new TitleSizeSpanFactory();

    @Override // b1.a.a.w
    public final Object a(h configuration, t props) {
        j.f(configuration, "<anonymous parameter 0>");
        j.f(props, "<anonymous parameter 1>");
        // Each call gives a new span of 14; true makes the size dip rather than pixels.
        return new AbsoluteSizeSpan(14, true);
    }
}
