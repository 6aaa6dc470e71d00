package app.db.dao;

import app.db.entity.TestCore;
import app.db.entity.TestWithStats;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Binds a test row, with its embedded core columns, for insert or replace.
 */
public class TestInsertAdapter extends EntityInsertionAdapter {
    public TestInsertAdapter(TestDao dao, RoomDatabase qVar) {
        super(qVar);
    }

    /**
     * Slot order follows the column list in createQuery(). Each nullable field binds NULL rather
     * than a value.
     */
    @Override 
    public void bind(SupportSQLiteStatement sQLiteStatement, Object obj) {
        TestWithStats object = (TestWithStats) obj;
        sQLiteStatement.bindLong(1, object.id);
        sQLiteStatement.bindLong(2, (long) (object.isBookmarked ? 1 : 0));
        if (object.latestVersion == null) {
            sQLiteStatement.bindNull(3);
        } else {
            sQLiteStatement.bindLong(3, object.latestVersion.intValue());
        }
        // Three-way mapping: null stays NULL, true is 1, false is 0. The readers turn any nonzero
        // value back into true.
        Integer booleanIntValue = object.isExplicitlyFeaturedForStats == null ? null : object.isExplicitlyFeaturedForStats.booleanValue() ? 1 : 0;
        if (booleanIntValue == null) {
            sQLiteStatement.bindNull(4);
        } else {
            sQLiteStatement.bindLong(4, booleanIntValue.intValue());
        }
        // A null core binds NULL to all seven core columns, which the readers take as no core. A
        // present core always writes createAt, updateAt and priority, so it reads back non-null.
        TestCore core = object.core;
        if (core != null) {
            sQLiteStatement.bindLong(5, core.createAt);
            sQLiteStatement.bindLong(6, core.updateAt);
            if (core.title == null) {
                sQLiteStatement.bindNull(7);
            } else {
                // Readers fetch title and description with getBlob and tag with getString, so the
                // bindings here must keep those kinds.
                sQLiteStatement.bindBlob(7, core.title);
            }
            if (core.description == null) {
                sQLiteStatement.bindNull(8);
            } else {
                sQLiteStatement.bindBlob(8, core.description);
            }
            if (core.tag == null) {
                sQLiteStatement.bindNull(9);
            } else {
                sQLiteStatement.bindString(9, core.tag);
            }
            sQLiteStatement.bindLong(10, core.priority);
            if (core.version == null) {
                sQLiteStatement.bindNull(11);
            } else {
                sQLiteStatement.bindLong(11, core.version.intValue());
            }
        } else {
            sQLiteStatement.bindNull(5);
            sQLiteStatement.bindNull(6);
            sQLiteStatement.bindNull(7);
            sQLiteStatement.bindNull(8);
            sQLiteStatement.bindNull(9);
            sQLiteStatement.bindNull(10);
            sQLiteStatement.bindNull(11);
        }
    }

    @Override 
    public String createQuery() {
        return "INSERT OR REPLACE INTO `test` (`id`,`isBookmarked`,`latestVersion`,`isExplicitlyFeaturedForStats`,`createAt`,`updateAt`,`title`,`description`,`tag`,`priority`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
