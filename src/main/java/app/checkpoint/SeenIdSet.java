/*
 * Collects ids in a HashSet, so marking the same id twice keeps a single entry.
 */
package app.checkpoint;

import java.util.HashSet;

public final class SeenIdSet {
    public final HashSet<Long> ids = new HashSet<>();

    public final void markSeen(long j) {
        this.ids.add(j);
    }
}
