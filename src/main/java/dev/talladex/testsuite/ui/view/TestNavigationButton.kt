/*
 * Defines the button for one question in the test navigation strip, adding custom drawable states
 * to MaterialButton. The state reflects the question's answer result and whether it is the current
 * question. Colour state lists set in init pick their colours from those states. The owner sets
 * answerResult or currentState, then refreshes the drawable state itself, because neither setter
 * does so. A badge can be laid over the button through its view overlay.
 */
package dev.talladex.testsuite.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import app.test.state.QuestionResult
import app.ui.navigation2.BadgeDrawableProvider
import com.google.android.material.button.MaterialButton
import dev.talladex.trafficcoderu.R
import java.util.EnumMap
import androidx.core.content.ContextCompat
import android.widget.FrameLayout

class TestNavigationButton(
	context: Context,
	attrs: AttributeSet?
) :
	MaterialButton(
		context,
		attrs,
		R.attr.materialButtonStyle
	) {
	// Drawable state is built from the super constructor, before this is set
	private var answerResultValue: QuestionResult? = null

	/**
	 * Reads DEFAULT_ANSWER_RESULT while nothing has been set, including during the super
	 * constructor's drawable-state pass.
	 */
	var answerResult: QuestionResult
		get() = answerResultValue ?: DEFAULT_ANSWER_RESULT
		set(value) {
			answerResultValue = value
		}

	/**
	 * Flags the question being shown; it adds state_current only after the owner refreshes the
	 * drawable state.
	 */
	var currentState = false

	/**
	 * Created on first use by either badge method, so buttons without badges never build one.
	 */
	private val badgeDrawable by lazy(
		BadgeDrawableProvider(
			this,
			context
		)
	)

	init {
		backgroundTintList = ContextCompat.getColorStateList(context, R.color.color_background_item_test_navigation)
		rippleColor = ContextCompat.getColorStateList(context, R.color.color_ripple_item_test_navigation)
		strokeColor = ContextCompat.getColorStateList(context, R.color.color_stroke_item_test_navigation)
		setTextColor(
			ContextCompat.getColorStateList(
				context,
				R.color.color_text_item_test_navigation
			)
		)
		gravity = Gravity.CENTER
		val spacing4 = resources.getDimensionPixelOffset(R.dimen.spacing_4)
		setPadding(spacing4, spacing4, spacing4, spacing4)
		setStrokeWidth(
			resources.getDimensionPixelOffset(
				R.dimen.item_test_navigation_stroke
			)
		)
	}

	/**
	 * Safe to call before attachBadge, though it then creates the badge drawable just to remove
	 * it.
	 */
	fun removeBadge() {
		overlay.remove(badgeDrawable)
	}

	@SuppressLint("RestrictedApi")
	fun attachBadge() {
		val badgeBounds = Rect()
		getDrawingRect(badgeBounds)
		badgeDrawable.bounds = badgeBounds
		badgeDrawable.setVerticalOffset(
			resources.getDimensionPixelOffset(
				R.dimen.spacing_8
			)
		)
		badgeDrawable.updateBadgeCoordinates(
			this,
			null as FrameLayout?
		)
		overlay.add(badgeDrawable)
	}

	/**
	 * Two extra slots are reserved: one for the answer-result state and one for state_current.
	 * Without them, mergeDrawableStates would run out of room in the array.
	 */
	override fun onCreateDrawableState(extraSpace: Int): IntArray {
		val mergedDrawableStates =
			mergeDrawableStates(
				super.onCreateDrawableState(
					extraSpace + 2
				),
				answerResultStates[answerResult]
			)
		return if (currentState) {
			mergeDrawableStates(
				mergedDrawableStates,
				CURRENT_STATE_ATTRS
			)
		} else {
			mergedDrawableStates
		}
	}

	companion object {
		private val CURRENT_STATE_ATTRS = intArrayOf(R.attr.state_current)
		private val DEFAULT_ANSWER_RESULT = QuestionResult.VISITED_UNANSWERED
		/**
		 * Holds one shared state array per result, built once for all buttons.
		 */
		private val answerResultStates: EnumMap<QuestionResult, IntArray> = EnumMap(
			QuestionResult::class.java
		)

		init {
			// Results are matched by ordinal, so reordering the enum changes their states.
			// Ordinals 0 and 1 both show as unanswered, and 4 and 5 both show as hidden. An
			// ordinal past 5 throws during class initialisation.
			for (questionResult in QuestionResult.values()) {
				answerResultStates[questionResult] =
					when (questionResult.ordinal) {
						0, 1 -> intArrayOf(R.attr.state_unanswered)
						2 -> intArrayOf(R.attr.state_correct)
						3 -> intArrayOf(R.attr.state_incorrect)
						4, 5 -> intArrayOf(R.attr.state_hidden)
						else -> throw NoWhenBranchMatchedException()
					}
			}
		}
	}
}
