package app.db.dao;

import app.db.entity.QuestionEntity;
import app.db.entity.QuestionMassStats;
import app.db.entity.QuestionMeta;
import app.db.entity.QuestionTimes;
import x0.w.g;
import x0.w.q;
import x0.y.a.f;

/**
 * QUESTION INSERT
 */
public class QuestionInsertAdapter extends g {

    public QuestionInsertAdapter(TestQueryDaoImpl testQueryDao_Impl, q qVar) {
        super(qVar);
    }

    /**
     * Binds one QuestionEntity into slots 1 to 9, in the same order as the column list in c().
     */
    @Override
    public void e(f fVar, Object obj) {
        QuestionEntity question = (QuestionEntity) obj;
        fVar.s(1, question.id);
        fVar.s(2, question.idContent);
        Long l = question.idHintContent;
        if (l == null) {
            fVar.E(3);
        } else {
            fVar.s(3, l);
        }
        // A null times, stats or meta binds NULL to each of its columns, so every slot is still
        // set.
        QuestionTimes times = question.times;
        if (times != null) {
            fVar.s(4, times.createdAt);
            fVar.s(5, times.updatedAt);
            fVar.s(6, times.index);
        } else {
            fVar.E(4);
            fVar.E(5);
            fVar.E(6);
        }
        QuestionMassStats stats = question.stats;
        if (stats != null) {
            fVar.G(7, stats.correctMass);
            fVar.G(8, stats.totalMass);
        } else {
            fVar.E(7);
            fVar.E(8);
        }
        QuestionMeta meta = question.meta;
        if (meta != null) {
            // Slot 9 is the isStarred column: 1 when meta.isActive, 0 otherwise.
            fVar.s(9, (long) (meta.isActive ? 1 : 0));
        } else {
            fVar.E(9);
        }
    }

    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `question` (`id`,`idContent`,`idHintContent`,`createdAt`,`updatedAt`,`index`,`correctAnswerMass`,`incorrectAnswerMass`,`isStarred`) VALUES (?,?,?,?,?,?,?,?,?)";
    }
}
