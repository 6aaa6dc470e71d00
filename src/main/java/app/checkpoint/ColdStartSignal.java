/*
 * A data-free TestTransition; the constructor forwards null to the superclass and does nothing
 * else.
 */
package app.checkpoint;

/**
 * Has no fields, so every instance is alike; share INSTANCE.
 */
public final class ColdStartSignal extends TestTransition {
    public static final ColdStartSignal INSTANCE = new ColdStartSignal();

    public ColdStartSignal() {
        super(null);
    }
}
