/*
 * Describes one test mode as plain data. Display flags and resource ids sit beside factory
 * functions. Callers pass these a question source or a repository, plus the run's TestConfig, and
 * get RxJava Singles back, for example the question ids to ask or whether the mode is available. A
 * null factory, timer or watchdog means the mode has none.
 */
package dev.talladex.testsuite.domain.mode

import app.checkpoint.TestSimulatorMarker
import app.config.QuestionSource
import app.config.GroupSource
import app.sync.DimensionRepository
import app.test.model.mode.TimerConfig
import io.reactivex.Single
import dev.talladex.testsuite.domain.args.TestConfig
import com.mikepenz.iconics.typeface.IIcon

data class TestMode(
    @JvmField val id: Long,
    @JvmField val titleResId: Int,
    @JvmField val supportsColdCheckpoints: Boolean,
    @JvmField val isAnswerCorrectnessVisible: Boolean,
    val isPostAnswerHintVisible: Boolean,
    @JvmField val hasPreparation: Boolean,
    val isVisibleForUser: Boolean,
    val tag: String,

    @JvmField val questionIdsSingleFactory: (QuestionSource, TestConfig) -> Single<Result<List<Long>>>,
    @JvmField val availabilitySingleFactory: (QuestionSource, TestConfig) -> Single<Boolean>,

    val timerConfig: TimerConfig?,
    @JvmField val watchdog: TestSimulatorMarker?,
    val primaryDimensionIdSingleFactory: ((DimensionRepository) -> Single<Long>)?,
    val displayTitleSingleFactory: ((DimensionRepository, GroupSource, TestConfig) -> Single<String>)?,

    @JvmField val descriptionResId: Int?,
    @JvmField val nonAvailableMessageResId: Int?,
    @JvmField val contentDescriptionResId: Int?,
    @JvmField val preparationBody: String?,
    @JvmField val icon: IIcon?
) {
    /**
     * The names the Java readers use: the preparation text, and whether an answer's
     * correctness shows at once.
     */
    @JvmField val body: String? = preparationBody
    /**
     * Both sit in the class body, so equals and hashCode skip them; copy() works them out again
     * from the new constructor values.
     */
    @JvmField val instantFeedback: Boolean = isAnswerCorrectnessVisible
}
