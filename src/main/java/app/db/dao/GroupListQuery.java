/*
 * Runs a prepared Room query and maps each row to a GroupEntity with seven fields, resolving every
 * column position once before the loop. An empty result gives an empty list, and the cursor is
 * closed in finally even when a lookup or read throws.
 */
package app.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.db.entity.GroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.CursorUtil;

public class GroupListQuery implements Callable<List<GroupEntity>> {
    public final GroupDaoImpl dao;
    /**
     * Bound by the caller before construction and released to Room's pool only when this object is
     * finalized, so call can run again.
     */
    public final RoomSQLiteQuery statement;
    public GroupListQuery(GroupDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }
    @Override
    public void finalize() {
        statement.release();
    }
    @Override
    public List<GroupEntity> call() {
        // Reads rows directly from the cursor, with no copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(dao.database, this.statement, false, null);
        try {
            // A result without any of these seven column names makes the lookup throw
            // IllegalArgumentException before any row is read.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "index");
            final int _cursorIndexOfIdTest = CursorUtil.getColumnIndexOrThrow(_cursor, "idTest");
            final int _cursorIndexOfIdDimension = CursorUtil.getColumnIndexOrThrow(_cursor, "idDimension");
            final List<GroupEntity> _result = new ArrayList<GroupEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                final byte[] _tmpName;
                // Name is the one nullable column: NULL becomes a null array, while the numeric
                // reads below turn NULL into 0.
                if (_cursor.isNull(_cursorIndexOfName)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getBlob(_cursorIndexOfName);
                }
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                final long _tmpIdTest;
                _tmpIdTest = _cursor.getLong(_cursorIndexOfIdTest);
                final long _tmpIdDimension;
                _tmpIdDimension = _cursor.getLong(_cursorIndexOfIdDimension);
                // Argument order must match the GroupEntity constructor: id, timestamps, name,
                // index, test id, dimension id.
                _result.add(new GroupEntity(_tmpId,_tmpCreatedAt,_tmpUpdatedAt,_tmpName,_tmpIndex,_tmpIdTest,_tmpIdDimension));
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
