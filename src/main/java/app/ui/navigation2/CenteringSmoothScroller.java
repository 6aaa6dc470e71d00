/*
 * Smooth scroller that centers the target item in the list and takes a fixed 150 ms for every
 * scroll step, whatever its length.
 */
package app.ui.navigation2;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class CenteringSmoothScroller extends LinearSmoothScroller {
    public CenteringSmoothScroller(Context context, ScrollToPositionTask scrollToPositionTask) {
        super(context);
    }

    // Distance that puts the view's center on the box's center
    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
        // Ignores snapPreference. Example: box 0..100 (center 50) and view 200..240 (center 220)
        // give -170; integer division rounds each half toward zero.
        return (boxStart + ((boxEnd - boxStart) / 2)) - (viewStart + ((viewEnd - viewStart) / 2));
    }

    @Override // androidx.recyclerview.widget.LinearSmoothScroller
    public int calculateTimeForScrolling(int dx) {
        return 150;
    }
}
