/*
 * Builds the insert-or-replace statement for the question table and binds one QuestionEntity into
 * its nine slots. The entity's three embedded groups (times, mass stats and meta) each bind as a
 * block. When a group object is null, every slot it owns gets NULL, so the row keeps no partial
 * values from it.
 */
package app.db.dao;

import app.db.entity.QuestionEntity;
import app.db.entity.QuestionMassStats;
import app.db.entity.QuestionMeta;
import app.db.entity.QuestionTimes;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * QUESTION INSERT
 */
public class QuestionInsertAdapter extends EntityInsertionAdapter {

    public QuestionInsertAdapter(QuestionDaoImpl questionDao, RoomDatabase database) {
        super(database);
    }

    /**
     * Binds one QuestionEntity into slots 1 to 9, in the same order as the column list in
     * createQuery().
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        QuestionEntity question = (QuestionEntity) value;
        statement.bindLong(1, question.id);
        statement.bindLong(2, question.contentId);
        // hintContentId is a boxed Long, so a missing hint is stored as SQL NULL instead of 0.
        Long hintContentId = question.hintContentId;
        if (hintContentId == null) {
            statement.bindNull(3);
        } else {
            statement.bindLong(3, hintContentId);
        }
        QuestionTimes times = question.questionTimes;
        if (times != null) {
            statement.bindLong(4, times.createdAt);
            statement.bindLong(5, times.updatedAt);
            statement.bindLong(6, times.index);
        } else {
            statement.bindNull(4);
            statement.bindNull(5);
            statement.bindNull(6);
        }
        QuestionMassStats stats = question.questionMassStats;
        // The two masses bind as doubles, unchanged; e.g. correctMass 2.5 and incorrectMass 0.5 go
        // to slots 7 and 8 as 2.5 and 0.5.
        if (stats != null) {
            statement.bindDouble(7, stats.correctMass);
            statement.bindDouble(8, stats.incorrectMass);
        } else {
            statement.bindNull(7);
            statement.bindNull(8);
        }
        QuestionMeta meta = question.questionMeta;
        if (meta != null) {
            // Slot 9 is the isStarred column: 1 when meta.isStarred, 0 otherwise.
            statement.bindLong(9, meta.isStarred ? 1 : 0);
        } else {
            statement.bindNull(9);
        }
    }

    @Override
    public String createQuery() {
        // The column order here must stay in step with the slot numbers in bind(); adding a column
        // means adding a new ? and a matching slot there.
        return "INSERT OR REPLACE INTO `question` (`id`,`idContent`,`idHintContent`,`createdAt`,`updatedAt`,`index`,`correctAnswerMass`,`incorrectAnswerMass`,`isStarred`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
