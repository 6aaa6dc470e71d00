/*
 * Base factory holding the shared counter, starting at 0, that mode ids come from.
 */
package app.test.transition.factory;

import java.util.concurrent.atomic.AtomicLong;

public abstract class TestModeFactoryBase implements TestModeFactoryContract {
    public final AtomicLong idCounter = new AtomicLong();
}
