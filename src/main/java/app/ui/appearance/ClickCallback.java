/*
 * Carries a NavigationClickListener so that a deferred action can reach it after the click handler
 * has returned.
 */
package app.ui.appearance;

public final class ClickCallback {
    public final NavigationClickListener listener;

    public ClickCallback(NavigationClickListener navigationClickListener) {
        this.listener = navigationClickListener;
    }
}
