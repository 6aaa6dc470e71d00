/*
 * Reads one dimension row through a prepared query and turns it into a DimensionEntity. call()
 * finds the six column indexes by name, moves to the first row, and copies the three longs, the
 * two nullable blobs and the column count into a new entity. An empty result throws
 * EmptyResultSetException. The query object stays held across calls until finalize releases it,
 * and each call opens and closes its own cursor.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.entity.DimensionEntity;

import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Expects at least one row. Only the first row is read; any further rows are ignored.
 */
public class DimensionByTagQuery implements Callable<DimensionEntity> {
    public final DimensionDaoImpl dao;
    /**
     * Owned by this object until finalize releases it, and shared by all calls.
     */
    public final RoomSQLiteQuery statement;
    public DimensionByTagQuery(DimensionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        // The pooled query is released only when this object is collected, so call() can run
        // again.
        statement.release();
    }
    @Override
    public DimensionEntity call() {
        // The cursor is closed in finally, even when the result is empty and an exception is
        // thrown.
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Looked up before moving to a row, so a missing column fails in getColumnIndexOrThrow
            // even when the result is empty.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfColumnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "columnCount");
            final DimensionEntity _result;
            // False only when there is no row, which leads to the throw below.
            if (_cursor.moveToFirst()) {
                final long _tmpId;
                // Read with no null check, because the entity takes a primitive long.
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final byte[] _tmpName;
                // NULL blobs stay null rather than becoming empty arrays.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getBlob(_cursorIndexOfName);
                }
                final byte[] _tmpTag;
                if (_cursor.isNull(_cursorIndexOfTag)) {
                    _tmpTag = null;
                } else {
                    _tmpTag = _cursor.getBlob(_cursorIndexOfTag);
                }
                final int _tmpColumnCount;
                _tmpColumnCount = _cursor.getInt(_cursorIndexOfColumnCount);
                // The arguments follow the column order id, createdAt, updatedAt, name, tag,
                // columnCount.
                _result = new DimensionEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpTag,_tmpColumnCount);
            } else {
                // An empty result throws rather than returning null, so callers never receive a
                // missing entity.
                throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
