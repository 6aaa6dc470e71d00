/*
 * Three sync depths; buildSyncCompletable treats LITE and INCLUDE_STATS alike and gives COMPLETE
 * extra deletes.
 */
package app.sync;

public enum SyncDepth {
  LITE,
  INCLUDE_STATS,
  COMPLETE
}
