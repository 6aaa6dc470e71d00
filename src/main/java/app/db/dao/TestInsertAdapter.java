/*
 * Writes one TestWithStats row into the test table with insert-or-replace, flattening its optional
 * TestCore into columns 5 to 11. The layout matches what TestByIdCallable and
 * TestListQueryCallable read back, where all seven core columns being NULL means no core.
 */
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
    public TestInsertAdapter(TestDao dao, RoomDatabase database) {
        super(database);
    }

    /**
     * Slot order follows the column list in createQuery(). Each nullable field binds NULL rather
     * than a value.
     */
    @Override 
    public void bind(SupportSQLiteStatement statement, Object value) {
        TestWithStats test = (TestWithStats) value;
        statement.bindLong(1, test.id);
        // The boolean is stored as 1 or 0, since SQLite has no boolean type.
        statement.bindLong(2, test.isBookmarked ? 1 : 0);
        if (test.latestVersion == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, test.latestVersion.intValue());
        }
        // The nullable Boolean goes through an Integer so all three states survive: null binds
        // NULL, true binds 1, false binds 0.
        Integer booleanIntValue = test.isExplicitlyFeaturedForStats == null ? null : test.isExplicitlyFeaturedForStats.booleanValue() ? 1 : 0;
        if (booleanIntValue == null) {
            statement.bindNull(4);
        } else {
            statement.bindLong(4, booleanIntValue.intValue());
        }
        TestCore core = test.core;
        if (core != null) {
            statement.bindLong(5, core.createAt);
            statement.bindLong(6, core.updateAt);
            if (core.title == null) {
                statement.bindNull(7);
            } else {
                // title and description are stored as raw blobs, with no conversion.
                statement.bindBlob(7, core.title);
            }
            if (core.description == null) {
                statement.bindNull(8);
            } else {
                statement.bindBlob(8, core.description);
            }
            if (core.tag == null) {
                statement.bindNull(9);
            } else {
                statement.bindString(9, core.tag);
            }
            // priority is a primitive, so whenever a core is present it binds a number, even 0,
            // never NULL.
            statement.bindLong(10, core.priority);
            if (core.version == null) {
                statement.bindNull(11);
            } else {
                statement.bindLong(11, core.version.intValue());
            }
        } else {
            // With no core, all seven core slots bind NULL, which is the pattern the reading
            // callables treat as a missing core.
            statement.bindNull(5);
            statement.bindNull(6);
            statement.bindNull(7);
            statement.bindNull(8);
            statement.bindNull(9);
            statement.bindNull(10);
            statement.bindNull(11);
        }
    }

    @Override 
    public String createQuery() {
        return "INSERT OR REPLACE INTO `test` (`id`,`isBookmarked`,`latestVersion`,`isExplicitlyFeaturedForStats`,`createAt`,`updateAt`,`title`,`description`,`tag`,`priority`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
