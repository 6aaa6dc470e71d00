package app.checkpoint

import app.db.dao.IdListQuery
import app.db.dao.MassPairQuery
import app.db.dao.TestQueryDaoImpl
import app.domain.Question
import app.domain.SingleChoiceGivenAnswer
import app.domain.Singleton
import app.mapper.ListSuccessWrapper
import app.sync.QuestionRepository
import app.sync.QuestionStatsErrorHandler
import app.sync.QuestionStatsUpdater
import dev.talladex.testsuite.vm.test.TestViewModel

class AnswerCheckMapper<T, R>(
    val mapper: RetryPairMapper<T, R>,
    val questionIndex: Int,
    val questionId: Long
) : b1.b.t.d<d1.h<Question>, b1.b.a> {

    override fun a(
        h: d1.h<Question>
    ): b1.b.a {
        val value = h.e
        b1.b.w.a.Y(value)
        val question = value as Question
        // Only answers from a TestAnswerSource are checked against the question's answer ids; any
        // other state counts as valid.
        val answerValid = when (val state = mapper.state) {
            is TestAnswerSource -> {
                val givenAnswer = state.getGivenAnswer()
                question.answers.any { (givenAnswer as SingleChoiceGivenAnswer).answerId == it.answerId }
            }
            else -> true
        }

        return when {
            // An unknown answer id emits InvalidAnswerAction for this index and completes without
            // logging or saving anything.
            answerValid.not() -> {
                l1.a.b.c("Invalid answer supplied")
                mapper.owner.viewModel.actions.g(InvalidAnswerAction(questionIndex))
                b1.b.u.e.a.f.a
            }
            else -> {
                // Read before answerQuestion runs below, so this reflects the state before this
                // answer.
                val isAlreadyAnswered = mapper.owner.viewModel.eventLogger.isAnswered(questionIndex)

                val storedAnswer =
                    mapper.owner.viewModel.eventLogger.questions[questionIndex].answerState.givenAnswer
                val givenAnswer = when (val state = mapper.state) {
                    is TestAnswerSource -> state.getGivenAnswer()
                    else -> null
                }
                // Two null answers do not count as the same answer.
                val sameAnswer =
                    storedAnswer != null && givenAnswer != null && storedAnswer == givenAnswer
                // A confirmation without instant checking only checks a postponed answer that stayed the same
                val recheckAnswer =
                    if (mapper.state is ConfirmAnswerSignal && !mapper.owner.viewModel.settings.isInstantCheck()) {
                        val answerState = mapper.owner.viewModel.eventLogger.questions[questionIndex].answerState
                        // Postponed means an answer is stored but its status is not yet submitted.
                        val isAnswerPostponed = answerState.givenAnswer != null && !answerState.status.isSubmitted
                        isAnswerPostponed && sameAnswer
                    } else {
                        true
                    }
                // Null when the recheck is skipped or the state is not a TestAnswerSource; the log
                // and checkpoint below still run.
                val newAnswerIsCorrect = when (val state = mapper.state) {
                    is TestAnswerSource -> takeIf { recheckAnswer }
                        ?.let {
                            val answer = state.getGivenAnswer()
                            question.answers.first { (answer as SingleChoiceGivenAnswer).answerId == it.answerId }.isCorrect
                        }
                    else -> null
                }
                // Question and test stats change only on a first answer whose correctness was
                // computed, so repeats never count twice.
                val updateDbCompletable: b1.b.a = if (!isAlreadyAnswered && newAnswerIsCorrect != null) {
                    val viewModel: TestViewModel = mapper.owner.viewModel
                    val isCorrect: Boolean = newAnswerIsCorrect
                    val repository = viewModel.questionRepository as QuestionRepository
                    val questionDao = repository.questionDao as TestQueryDaoImpl

                    val massQuery = x0.w.v.B("SELECT correctAnswerMass, incorrectAnswerMass FROM question WHERE id = ?", 1)
                    massQuery.s(1, questionId)
                    val questionStatsCompletable = x0.w.x.a(MassPairQuery(questionDao, massQuery))
                        .b(QuestionStatsUpdater(repository, isCorrect, questionId))
                        .e(QuestionStatsErrorHandler(repository, isCorrect, questionId))

                    // Ordinal 0 counts only the configured test; ordinal 1 finds every test with a
                    // group holding this question, so each is updated. Any other ordinal throws.
                    val testIdsSingle = when (viewModel.testConfig.type.ordinal) {
                        0 -> b1.b.u.e.f.t(d1.h(b1.b.w.a.E(viewModel.configTestId)))
                        1 -> {
                            val testIdsQuery = x0.w.v.B(
                                "SELECT DISTINCT t.id FROM test t INNER JOIN many_group_has_many_question mghmq ON mghmq.idQuestion = ? INNER JOIN `group` g ON g.id = mghmq.idGroup AND g.idTest  = t.id",
                                1
                            )
                            testIdsQuery.s(1, questionId)
                            x0.w.x.a(IdListQuery(questionDao, testIdsQuery)).d(ListSuccessWrapper.INSTANCE)
                        }
                        else -> throw d1.d()
                    }
                    val testStatsCompletable = testIdsSingle.b(TestStatsUpdater(viewModel, isCorrect))

                    b1.b.u.e.a.l(d1.n.g.o(arrayOf<b1.b.a>(questionStatsCompletable, testStatsCompletable)))
                        .j(b1.b.x.i.c)
                } else {
                    b1.b.u.e.a.f.a
                }

                // The answer is logged before the checkpoint is built, so the saved checkpoint
                // already includes it, and both wait for the stats update.
                val saveCheckpointCompletable =
                    updateDbCompletable.d(b1.b.q.a.b.a()).a(b1.b.u.e.a.g {
                        mapper.owner.viewModel.eventLogger.answerQuestion(
                            mapper.index,
                            newAnswerIsCorrect,
                            givenAnswer
                        )
                        mapper.owner.viewModel.checkpointStore.save(
                            mapper.owner.getCheckpointDto()
                        )
                    }).d(b1.b.q.a.b.a())

                b1.b.u.e.f.d(
                    b1.b.u.e.f.t(Singleton).a(AnswerValidator(this, isAlreadyAnswered)),
                    saveCheckpointCompletable
                ).e(b1.b.q.a.b.a()).b(
                    LoadQuestionsMapper(
                        this,
                        recheckAnswer,
                        isAlreadyAnswered
                    )
                )
            }
        }
    }
}
