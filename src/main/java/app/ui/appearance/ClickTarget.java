/*
 * Marker type with no members; at click time NavigationClickListener requires its instance to be a
 * TestFragmentCallback.
 */
package app.ui.appearance;

public interface ClickTarget {
}
