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

    public QuestionInsertAdapter(QuestionDaoImpl questionDao, RoomDatabase qVar) {
        super(qVar);
    }

    /**
     * Binds one QuestionEntity into slots 1 to 9, in the same order as the column list in
     * createQuery().
     */
    @Override
    public void bind(SupportSQLiteStatement fVar, Object obj) {
        QuestionEntity question = (QuestionEntity) obj;
        fVar.bindLong(1, question.id);
        fVar.bindLong(2, question.contentId);
        Long l = question.hintContentId;
        if (l == null) {
            fVar.bindNull(3);
        } else {
            fVar.bindLong(3, l);
        }
        // A null times, stats or meta binds NULL to each of its columns, so every slot is still
        // set.
        QuestionTimes times = question.questionTimes;
        if (times != null) {
            fVar.bindLong(4, times.createdAt);
            fVar.bindLong(5, times.updatedAt);
            fVar.bindLong(6, times.index);
        } else {
            fVar.bindNull(4);
            fVar.bindNull(5);
            fVar.bindNull(6);
        }
        QuestionMassStats stats = question.questionMassStats;
        if (stats != null) {
            fVar.bindDouble(7, stats.correctMass);
            fVar.bindDouble(8, stats.incorrectMass);
        } else {
            fVar.bindNull(7);
            fVar.bindNull(8);
        }
        QuestionMeta meta = question.questionMeta;
        if (meta != null) {
            // Slot 9 is the isStarred column: 1 when meta.isActive, 0 otherwise.
            fVar.bindLong(9, (long) (meta.isStarred ? 1 : 0));
        } else {
            fVar.bindNull(9);
        }
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `question` (`id`,`idContent`,`idHintContent`,`createdAt`,`updatedAt`,`index`,`correctAnswerMass`,`incorrectAnswerMass`,`isStarred`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
