/*
 * Runs a prepared Room query and builds one DimensionEntity per row, reading columns by name, so
 * the SELECT may order them freely. All column positions are resolved before the loop, and the
 * cursor is closed in finally whether mapping completes or throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.entity.DimensionEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

/**
 * Maps every row of the bound query to a DimensionEntity. An empty result gives an empty list, not
 * an error.
 */
public class DimensionListQuery implements Callable<List<DimensionEntity>> {
    public final DimensionDaoImpl dao;
    /**
     * Keeps its bindings between calls; it goes back to Room's pool only in finalize, not after
     * each call.
     */
    public final RoomSQLiteQuery statement;
    public DimensionListQuery(DimensionDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        statement.release();
    }
    @Override
    public List<DimensionEntity> call() {
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // Each lookup throws IllegalArgumentException if the result has no column by that
            // name, so the query must return all six.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
            final int _cursorIndexOfColumnCount = CursorUtil.getColumnIndexOrThrow(_cursor, "columnCount");
            // Presized to the row count, so 12 rows give capacity 12 and the list never grows
            // while filling.
            final List<DimensionEntity> _result = new ArrayList<DimensionEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // Numeric columns skip the NULL check, so a NULL there is read as 0 by the cursor.
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final byte[] _tmpName;
                // Only name and tag are nullable here; a NULL in either becomes a null array in
                // the entity.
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
                _result.add(new DimensionEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpTag,_tmpColumnCount));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
