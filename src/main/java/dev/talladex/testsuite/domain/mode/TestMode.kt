package dev.talladex.testsuite.domain.mode

import app.checkpoint.TestSimulatorMarker
import app.config.CountDefaults
import app.config.GroupSource
import app.sync.DimensionRepository
import app.test.model.mode.TimerConfig
import b1.b.m
import dev.talladex.testsuite.domain.args.TestConfig
import y0.h.b.m.a

/**
 * Each factory receives the chosen TestConfig, so question ids and availability are computed per
 * config. Question ids arrive wrapped in Result, so a failure travels as a value. Nullable fields
 * may be left null for a mode.
 */
data class TestMode(
    val id: Long,
    val titleResId: Int,
    val supportsColdCheckpoints: Boolean,
    val isAnswerCorrectnessVisible: Boolean,
    val isPostAnswerHintVisible: Boolean,
    val hasPreparation: Boolean,
    val isVisibleForUser: Boolean,
    val tag: String,

    val questionIdsSingleFactory: (CountDefaults, TestConfig) -> m<Result<List<Long>>>,
    val availabilitySingleFactory: (CountDefaults, TestConfig) -> m<Boolean>,

    val timerConfig: TimerConfig?,
    val watchdog: TestSimulatorMarker?,
    val primaryDimensionIdSingleFactory: ((DimensionRepository) -> m<Long>)?,
    val displayTitleSingleFactory: ((DimensionRepository, GroupSource, TestConfig) -> m<String>)?,

    val descriptionResId: Int?,
    val nonAvailableMessageResId: Int?,
    val contentDescriptionResId: Int?,
    val preparationBody: String?,
    val icon: a?
)
