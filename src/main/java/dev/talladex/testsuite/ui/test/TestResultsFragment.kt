/*
 * Shows the finished test's grade, score and explanation, and logs analytics for the screen and
 * the score. The fragment sits two levels below the owner of a shared TestViewModel. It reacts to
 * two LiveData streams from that model: stageState draws the results whenever a FinishState
 * arrives, and resultState is a one-shot event that updates the review-prompt run counter in
 * PreferenceStore. The done button tells the view model first, then pops the outer navigation back
 * stack.
 */
package dev.talladex.testsuite.ui.test

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.suite.core.databinding.FragmentTestResultsBinding
import app.preferences.PreferenceStore
import app.test.state.FinishState
import app.test.state.TestGrade
import app.test.hilt.TestResultsFragmentBase
import app.ui.navigation2.DebouncedPoster
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import dagger.hilt.android.AndroidEntryPoint
import dev.talladex.testsuite.vm.test.TestViewModel
import dev.talladex.trafficcoderu.R
import javax.inject.Inject
import unnamed.ClickCallback
import com.mikepenz.iconics.IconicsDrawable
import timber.log.Timber

@AndroidEntryPoint
class TestResultsFragment : TestResultsFragmentBase<FragmentTestResultsBinding>(R.layout.fragment_test_results),
	AppBarLayout.OnOffsetChangedListener {
	@Inject
	lateinit var sharedPreferencesManager: PreferenceStore

	@Inject
	lateinit var firebaseAnalytics: FirebaseAnalytics

	/**
	 * Resolved lazily because requireParentFragment throws until the fragment is attached; the
	 * first access happens when viewModel is created.
	 */
	private val navHostFragment: Fragment by lazy {
		requireParentFragment()
	}

	// The view model belongs to the fragment that hosts the navigation graph
	val viewModel by viewModels<TestViewModel>(ownerProducer = {
		navHostFragment.requireParentFragment()
	})


	private val appBarOffsetListener = DebouncedPoster()



	/**
	 * Logs one screen_view event per fragment instance with screen name test_results; a recreation
	 * after rotation logs it again.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val bundle = Bundle()
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "test_results")
		firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		binding.shareButton.icon =
			IconicsDrawable(requireContext()).apply { icon = GoogleMaterial.Icon.gmd_share }
		binding.doneButton.icon =
			IconicsDrawable(requireContext()).apply {
				icon = (
					GoogleMaterial.Icon.gmd_done_all
				)
			}

		// Pops only while the grandparent's nav controller is still on testFragment. A second tap
		// after the pop finds another destination, so it only logs and does not pop twice.
		binding.doneButton.setOnClickListener {
			viewModel.onDoneButtonClicked()
			val navController = parentFragment?.parentFragment?.findNavController()
			if (navController != null && navController.currentDestination?.id == R.id.testFragment) {
				navController.popBackStack()
			} else {
				Timber.i("Trying to navigate from wrong destination")
			}
		}

		// States other than FinishState are ignored, so the views keep whatever the last finish
		// drew.
		viewModel.stageState.observe(viewLifecycleOwner) e@{ screenState ->
			if (screenState !is FinishState) return@e

			val testResults = screenState.testResults
			if (testResults != null) {
				binding.resultIconImageView.setImageDrawable(
					IconicsDrawable(requireContext()).apply {
						icon = testResults.grade.icon
						y0.f.c.b0.l.AppHelpers.setColorInt(
							this,
							y0.f.c.b0.l.AppHelpers.themeColor(requireContext(), R.attr.colorSecondary)
						)
					}
				)

				// When detailed results are hidden, the counter line is removed from the layout
				// instead of being left with stale text.
				if (testResults.displayDetailedResults) {
					binding.correctAnswersTextView.text = getString(
						R.string.title_test_results_correct_answers,
						testResults.correctAnswersCount,
						testResults.totalQuestionsCount
					)
					binding.correctAnswersTextView.isVisible = true
				} else {
					binding.correctAnswersTextView.isVisible = false
				}

				binding.hintTextView.setText(testResults.grade.hint)

				// A finish reason from the results takes priority over the grade's own explanation
				// text.
				if (testResults.finishReason != null) {
					binding.explanationTextView.text =
						testResults.finishReason
				} else {
					binding.explanationTextView.setText(testResults.grade.explanation)
				}

				// The listener is set again on each emission, so sharing uses the latest results.
				binding.shareButton.setOnClickListener(ClickCallback(1, testResults, Holder(this)))

				// Posted so the konfetti view has been measured; the burst starts at half its
				// width and a fifth of its height. A BAD grade bursts 100 particles and every
				// other grade bursts 50.
				binding.konfettiView.post {
					val konfettiView = binding.konfettiView
					konfettiView.build()
						.setDirection(0.0, 359.0)
						.setSpeed(1f, 5f)
						.setFadeOutEnabled(true)
						.setTimeToLive(3000L)
						.setPosition(konfettiView.width / 2f, konfettiView.height / 5f)
						.burst(
							if (testResults.grade == TestGrade.BAD) 100 else 50
						)
				}

				// Skipped when there are no questions, which avoids dividing by zero. The score is
				// truncated: 7 of 20 gives 35.0, logged as 35, and 2 of 3 gives 66.66, logged as
				// 66.
				if (testResults.totalQuestionsCount > 0) {
					val bundle = Bundle()
					val score =
						(testResults.correctAnswersCount.toFloat() / testResults.totalQuestionsCount * 100).toLong()
					bundle.putLong("score", score)
					firebaseAnalytics.logEvent("post_score", bundle)
				}
			}
		}

		// getContentIfNotHandled hands out each event's content once, so a re-subscribed observer
		// does not count the same run twice.
		viewModel.resultState.observe(viewLifecycleOwner) e@{ event ->
			val finishState = event.getContentIfNotHandled()
			if (finishState !is FinishState) return@e

			if (finishState.testResults == null) return@e
			// A fresh screen stops counting runs for the review prompt once two are recorded
			if (savedInstanceState == null && sharedPreferencesManager.reviewTestRunsCounter >= 2) return@e
			sharedPreferencesManager.increaseReviewTestRunsCounter()
		}
	}

	override fun createBinding(view: View): FragmentTestResultsBinding {
		return FragmentTestResultsBinding.bind(view)
	}

	/**
	 * Carries the fragment into the share click listener.
	 */
	class Holder(@JvmField val fragment: TestResultsFragment)

	/**
	 * Every app bar offset change is forwarded to appBarOffsetListener together with the root
	 * layout.
	 */
	override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
		appBarOffsetListener.postOnce(
			binding.rootFrameLayout
		)
	}
}

// A grade's texts under the names this screen reads
private val TestGrade.hint get() = titleRes
private val TestGrade.explanation get() = subtitleRes
