package app.db.dao;

import app.db.entity.TestCore;
import app.db.entity.TestWithStats;
import x0.w.g;
import x0.w.q;
import x0.y.a.f;

/**
 * Binds a test row, with its embedded core columns, for insert or replace.
 */
public class TestInsertAdapter extends g {
    public TestInsertAdapter(TestDao dao, q qVar) {
        super(qVar);
    }

    /**
     * Slot order follows the column list in c(). Each nullable field binds NULL rather than a
     * value.
     */
    @Override 
    public void e(f sQLiteStatement, Object obj) {
        TestWithStats object = (TestWithStats) obj;
        sQLiteStatement.s(1, object.id);
        sQLiteStatement.s(2, (long) (object.isBookmarked ? 1 : 0));
        if (object.latestVersion == null) {
            sQLiteStatement.E(3);
        } else {
            sQLiteStatement.s(3, object.latestVersion.intValue());
        }
        // Three-way mapping: null stays NULL, true is 1, false is 0. The readers turn any nonzero
        // value back into true.
        Integer booleanIntValue = object.isExplicitlyFeaturedForStats == null ? null : object.isExplicitlyFeaturedForStats.booleanValue() ? 1 : 0;
        if (booleanIntValue == null) {
            sQLiteStatement.E(4);
        } else {
            sQLiteStatement.s(4, booleanIntValue.intValue());
        }
        // A null core binds NULL to all seven core columns, which the readers take as no core. A
        // present core always writes createAt, updateAt and priority, so it reads back non-null.
        TestCore core = object.core;
        if (core != null) {
            sQLiteStatement.s(5, core.createAt);
            sQLiteStatement.s(6, core.updateAt);
            if (core.title == null) {
                sQLiteStatement.E(7);
            } else {
                // Readers fetch title and description with getBlob and tag with getString, so the
                // bindings here must keep those kinds.
                sQLiteStatement.D(7, core.title);
            }
            if (core.description == null) {
                sQLiteStatement.E(8);
            } else {
                sQLiteStatement.D(8, core.description);
            }
            if (core.tag == null) {
                sQLiteStatement.E(9);
            } else {
                sQLiteStatement.r(9, core.tag);
            }
            sQLiteStatement.s(10, core.priority);
            if (core.version == null) {
                sQLiteStatement.E(11);
            } else {
                sQLiteStatement.s(11, core.version.intValue());
            }
        } else {
            sQLiteStatement.E(5);
            sQLiteStatement.E(6);
            sQLiteStatement.E(7);
            sQLiteStatement.E(8);
            sQLiteStatement.E(9);
            sQLiteStatement.E(10);
            sQLiteStatement.E(11);
        }
    }

    @Override 
    public String c() {
        return "INSERT OR REPLACE INTO `test` (`id`,`isBookmarked`,`latestVersion`,`isExplicitlyFeaturedForStats`,`createAt`,`updateAt`,`title`,`description`,`tag`,`priority`,`version`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
    }
}
