package app.test.state;

/**
 * Screen transition kinds; animated is true for START and END only.
 */
public enum TransitionType {

    NONE(false),
    START(true),
    END(true);

    public final boolean animated;

    TransitionType(boolean animated) {
        this.animated = animated;
    }
}
