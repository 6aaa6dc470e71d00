/*
 * Wraps a value so that getContentIfNotHandled hands it out only once, while the content field
 * stays readable directly.
 */
package app.core.resource;

/**
 * Content that is handed out only once
 * */
public final class SingleEvent<T> {
    public boolean consumed;
    public final T content;

    public SingleEvent(T content) {
        this.content = content;
    }

    /**
     * Returns null on every later call; setting consumed back to false makes the content
     * deliverable again.
     */
    public final T getContentIfNotHandled() {
        Object result;
        if (consumed) {
            result = null;
        } else {
            consumed = true;
            result = content;
        }
        return (T) result;
    }
}
