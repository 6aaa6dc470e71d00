/*
 * Updates one question's stored answer masses after it is answered. apply adds one to the correct
 * or incorrect mass and caps their sum at 5, then logs the result and returns a Completable that
 * writes it under the fixed question id. The repository, the outcome and the id are fixed at
 * construction, while the mass object is passed in and changed in place.
 */
package app.sync;

import app.db.dao.QuestionStatsUpdateCallable;
import app.db.dao.QuestionDao;
import app.db.dao.QuestionDaoImpl;
import app.db.entity.QuestionMassStats;
import app.db.entity.QuestionStatsEntity;
import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import timber.log.Timber;

public final class QuestionStatsUpdater<T, R> implements io.reactivex.functions.Function<QuestionMassStats, Completable> {
    public final QuestionRepository repository;
    public final boolean isCorrect;
    public final long questionId;

    public QuestionStatsUpdater(QuestionRepository questionRepository, boolean isCorrect, long questionId) {
        this.repository = questionRepository;
        this.isCorrect = isCorrect;
        this.questionId = questionId;
    }

    @Override
    public io.reactivex.Completable apply(QuestionMassStats massStats) {
        boolean isCorrect = this.isCorrect;
        // True adds 1 to correctMass and false adds 1 to incorrectMass. The else-if test always holds
        // when it is reached.
        if (isCorrect) {
            massStats.correctMass += 1.0f;
        } else if (!isCorrect) {
            massStats.incorrectMass += 1.0f;
        }
        float correctMass = massStats.correctMass;
        float incorrectMass = massStats.incorrectMass;
        float total = correctMass + incorrectMass;
        // Keeps the combined mass at no more than 5 by taking the excess evenly from both sides
        if (total >= 5.0f) {
            // Example: masses 3 and 2 with a correct answer become 4 and 2, a total of 6, so 0.5
            // is taken from each, giving 3.5 and 1.5. A total of exactly 5 subtracts zero.
            float sum = (total - 5.0f) / 2.0f;
            massStats.correctMass = correctMass - sum;
            massStats.incorrectMass = incorrectMass - sum;
        }
        Timber.d(massStats.toString());
        QuestionDao questionDao = this.repository.questionDao;
        QuestionStatsEntity stats = new QuestionStatsEntity(this.questionId, massStats);
        // The cast requires the repository's questionDao to be a QuestionDaoImpl; any other
        // implementation makes apply throw ClassCastException.
        QuestionStatsUpdateCallable entityInsertCallable = new QuestionStatsUpdateCallable((QuestionDaoImpl) questionDao, stats);
        // Nothing is written until the returned Completable is subscribed, but massStats has
        // already been changed by the time apply returns.
        CompletableFromCallable completable = new CompletableFromCallable(entityInsertCallable);
        return completable;
    }
}
