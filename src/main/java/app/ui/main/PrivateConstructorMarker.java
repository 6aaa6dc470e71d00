package app.ui.main;

import d1.r.c.g;

public final class PrivateConstructorMarker {
    /**
     * The parameter only tells this constructor apart from others, and its value is ignored.
     */
    public PrivateConstructorMarker(g marker) {
    }
}
