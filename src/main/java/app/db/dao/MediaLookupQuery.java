/*
 * Runs a prepared Room query that must produce at least one row and maps the first row to a
 * MediaEntity. Column positions are resolved by name before reading, and the cursor is closed in
 * finally on every path, including the empty-result exception.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.entity.MediaEntity;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public class MediaLookupQuery implements Callable<MediaEntity> {
    public final MediaDao dao;
    /**
     * Released back to Room's pool only in finalize, so its bindings survive repeated calls.
     */
    public final RoomSQLiteQuery statement;
    public MediaLookupQuery(MediaDao dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        statement.release();
    }
    @Override
    public MediaEntity call() {
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // A missing column name throws IllegalArgumentException here, before the row count is
            // checked.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
            final int _cursorIndexOfIdMediaType = CursorUtil.getColumnIndexOrThrow(_cursor, "idMediaType");
            final int _cursorIndexOfIdMediaContainer = CursorUtil.getColumnIndexOrThrow(_cursor, "idMediaContainer");
            final MediaEntity _result;
            // Only the first row counts; if the query matches three rows, the other two are
            // ignored.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final byte[] _tmpHash;
                // The hash may be NULL and then stays null, while the id columns read NULL as 0.
                if (_cursor.isNull(_cursorIndexOfHash)) {
                    _tmpHash = null;
                } else {
                    _tmpHash = _cursor.getBlob(_cursorIndexOfHash);
                }
                final long _tmpIdMediaType;
                _tmpIdMediaType = _cursor.getLong(_cursorIndexOfIdMediaType);
                final long _tmpIdMediaContainer;
                _tmpIdMediaContainer = _cursor.getLong(_cursorIndexOfIdMediaContainer);
                _result = new MediaEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpHash,_tmpIdMediaType,_tmpIdMediaContainer);
            } else {
                // An empty result is an error, not null, and the message carries the SQL so the
                // failing lookup can be identified.
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
