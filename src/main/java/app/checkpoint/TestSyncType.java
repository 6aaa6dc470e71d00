/*
 * The kind of sync job; SYNC_TESTS is its only constant.
 */
package app.checkpoint;

public enum TestSyncType {
    SYNC_TESTS
}
