// Stand-in for room-rxjava2's EmptyResultSetException: thrown by a query callable that finds no row.
package androidx.room;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
