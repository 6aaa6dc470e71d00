/*
 * Load states: SUCCESS and ERROR are terminal, and LOADING is the only non-terminal one.
 */
package app.core.resource;

public enum ResourceStatus {
    SUCCESS(true),
    ERROR(true),
    LOADING(false);

    public final boolean isTerminal;

    ResourceStatus(boolean isTerminal) {
        this.isTerminal = isTerminal;
    }
}
