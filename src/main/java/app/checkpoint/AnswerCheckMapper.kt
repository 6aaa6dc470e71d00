/*
 * Turns a loaded question into a Completable that checks the user's answer and, when needed,
 * records it. The chosen answer id is first validated against the question's answers. An invalid
 * id sends the view model back to this question. A valid answer may update the question's and
 * tests' statistics on the io scheduler. Then, on the main thread, the checkpoint is saved, the
 * first result from resultSubject is recorded, questions are reloaded and FreezeMapper decides the
 * final step. Every step shares state through owner.owner.viewModel and its questionHistory.
 */
package app.checkpoint

import app.db.dao.QuestionTestIdsQuery
import app.db.dao.QuestionMassStatsQuery
import app.db.dao.QuestionDaoImpl
import app.domain.Question
import app.domain.SingleChoiceGivenAnswer
import app.domain.Singleton
import app.mapper.ListSuccessWrapper
import app.sync.QuestionRepository
import io.reactivex.Completable
import app.sync.QuestionStatsUpdater
import app.sync.QuestionStatsFallback
import dev.talladex.testsuite.vm.test.TestViewModel

class AnswerCheckMapper<T, R>(
    @JvmField val owner: QuestionPairMapper<T, R>,
    @JvmField val questionIndex: Int,
    @JvmField val questionId: Long
) : io.reactivex.functions.Function<Result<Question>, Completable> {

    override fun apply(
        result: Result<Question>
    ): Completable {
        // getOrThrow rethrows a failed load, so the error goes to the subscriber instead of being
        // checked as an answer.
        val question = result.getOrThrow()
        // Only TestAnswerSource events carry an answer to check, and every other event counts as
        // valid. An answer is valid when its answerId equals the id of one of the question's
        // answers.
        val answerValid = when (val state = owner.event) {
            is TestAnswerSource -> {
                val givenAnswer = state.getGivenAnswer()
                question.answers.any { (givenAnswer as SingleChoiceGivenAnswer).answerId == it.id }
            }
            else -> true
        }

        return when {
            // An unknown answer id emits MoveToQuestion for this index and completes without
            // logging or saving anything.
            answerValid.not() -> {
                timber.log.Timber.i("Invalid answer supplied")
                owner.owner.viewModel.actionSubject.onNext(MoveToQuestion(questionIndex))
                Completable.complete()
            }
            else -> {
                // This flag blocks statistics updates for a question that is already answered. It
                // is also passed to the save runnable, the question loader and FreezeMapper.
                val isAlreadyAnswered = owner.owner.viewModel.questionHistory.isAnswered(questionIndex)

                val storedAnswer =
                    owner.owner.viewModel.questionHistory.questions[questionIndex].answerState.givenAnswer
                val givenAnswer = when (val state = owner.event) {
                    is TestAnswerSource -> state.getGivenAnswer()
                    else -> null
                }
                // Both values must be non-null, so a first answer with nothing stored never counts
                // as the same answer.
                val sameAnswer =
                    storedAnswer != null && givenAnswer != null && storedAnswer == givenAnswer
                // A confirmation without instant checking only checks a postponed answer that stayed the same
                val recheckAnswer =
                    if (owner.event is SaveAnswer && !owner.owner.viewModel.sharedPreferencesManager.isSingleTapAnswers()) {
                        val answerState = owner.owner.viewModel.questionHistory.questions[questionIndex].answerState
                        // Postponed means an answer is stored but its result is not yet marked
                        // answered. Example: with single tap off, stored id 5 not yet answered and
                        // a SaveAnswer for id 5 gives true. A SaveAnswer for id 6 gives false.
                        val isAnswerPostponed = answerState.givenAnswer != null && !answerState.result.answered
                        isAnswerPostponed && sameAnswer
                    } else {
                        true
                    }
                // The result is null when no recheck is needed or the event carries no answer.
                // first() finds the same answer that the validity check already matched.
                val newAnswerIsCorrect = when (val state = owner.event) {
                    is TestAnswerSource -> takeIf { recheckAnswer }
                        ?.let {
                            val answer = state.getGivenAnswer()
                            question.answers.first { (answer as SingleChoiceGivenAnswer).answerId == it.id }.isCorrect
                        }
                    else -> null
                }
                // Statistics change only on the first checked answer for a question, and only when
                // its correctness is known.
                val updateDbCompletable: Completable = if (!isAlreadyAnswered && newAnswerIsCorrect != null) {
                    val viewModel: TestViewModel = owner.owner.viewModel
                    val isCorrect: Boolean = newAnswerIsCorrect
                    val repository = viewModel.questionRepository as QuestionRepository
                    val questionDao = repository.questionDao as QuestionDaoImpl

                    val massQuery = androidx.room.RoomSQLiteQuery.acquire("SELECT correctAnswerMass, incorrectAnswerMass FROM question WHERE id = ?", 1)
                    massQuery.bindLong(1, questionId)
                    // The update reads the current correct and incorrect mass columns. If the read
                    // or the update fails, QuestionStatsFallback takes over, so errors here do not
                    // fail the merge.
                    val questionStatsCompletable = androidx.room.RxRoom.createSingle(QuestionMassStatsQuery(questionDao, massQuery))
                        .flatMapCompletable(QuestionStatsUpdater<Any, Any>(repository, isCorrect, questionId))
                        .onErrorResumeNext(QuestionStatsFallback<Any, Any>(repository, isCorrect, questionId))

                    // Ordinal 0 counts only the configured test. Ordinal 1 finds every test with a
                    // group that holds the question. DISTINCT counts a test once even when several
                    // of its groups hold the question.
                    val testIdsSingle = when (viewModel.testConfig.type.ordinal) {
                        0 -> io.reactivex.Single.just(Result.success(listOf(viewModel.testConfig.testId)))
                        1 -> {
                            val testIdsQuery = androidx.room.RoomSQLiteQuery.acquire(
                                "SELECT DISTINCT t.id FROM test t INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = ? INNER JOIN `group` g ON g.id = mghmq.idGroup AND g.idTest  = t.id",
                                1
                            )
                            testIdsQuery.bindLong(1, questionId)
                            androidx.room.RxRoom.createSingle(QuestionTestIdsQuery(questionDao, testIdsQuery)).map(ListSuccessWrapper.INSTANCE as io.reactivex.functions.Function<List<Long>, Any>)
                        }
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val testStatsCompletable = testIdsSingle.flatMapCompletable(DayTestStatsLoader<Any, Any>(viewModel, isCorrect) as io.reactivex.functions.Function<Any, Completable>)

                    // Both updates run together on the io scheduler, and the merge completes only
                    // when both have finished.
                    Completable.merge(listOf(questionStatsCompletable, testStatsCompletable))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                } else {
                    Completable.complete()
                }

                // The save runs on the main thread and only after the database work. It then waits
                // for the first value of resultSubject and hands it to AnswerRecorder.
                val saveCheckpointCompletable =
                    updateDbCompletable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).andThen(Completable.fromAction(
                        AnswerSaveRunnable(
                            this,
                            isAlreadyAnswered,
                            newAnswerIsCorrect
                        )).andThen(
                        owner.owner.viewModel.resultSubject.firstOrError().doOnSuccess(
                            unnamed.AnswerRecorder<Any>(0, owner.owner) as io.reactivex.functions.Consumer<TestInfo>
                        ).ignoreElement()
                    )).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                // The loaded-questions result is held back until the save chain completes.
                // FreezeMapper therefore sees the saved state when it gets the Boolean with
                // recheckAnswer and isAlreadyAnswered.
                io.reactivex.internal.operators.single.SingleDelayWithCompletable(
                    io.reactivex.Single.just(Singleton.INSTANCE).flatMap(LoadQuestionsMapper<Any, Any>(this, isAlreadyAnswered) as io.reactivex.functions.Function<Singleton, io.reactivex.Single<Boolean>>),
                    saveCheckpointCompletable
                ).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).flatMapCompletable(
                    FreezeMapper<Any, Any>(
                        this,
                        recheckAnswer,
                        isAlreadyAnswered
                    ) as io.reactivex.functions.Function<Boolean, Completable>
                )
            }
        }
    }
}
