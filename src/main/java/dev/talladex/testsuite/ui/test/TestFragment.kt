/*
 * Hosts a running test: it maps each screen state from TestViewModel onto navigation inside a
 * child NavHostFragment, and onto the FAB, the question navigation strip and the timer in the
 * toolbar. The stageState observer is the main path; it hides or shows the controls and navigates
 * only when the child controller sits on an expected source destination. Moves from anywhere else
 * are just logged. The questionState observer feeds the timer separately, and onStop saves a
 * checkpoint. The companion's static accessors let outside helper classes reach this fragment's
 * private navigation, binding and dialog members.
 */
package dev.talladex.testsuite.ui.test

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.BoringLayout
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.base.core.databinding.FragmentTestBinding
import app.test.state.ErrorState
import app.test.state.FinishState
import app.test.state.HistoryState
import app.test.state.LoadingState
import app.test.state.PrepareState
import app.test.state.QuestionState
import app.test.state.CheckpointState
import app.test.state.ScreenState
import app.test.state.TestState
import app.test.state.TimerState
import app.test.state.TransitionType
import app.preferences.PreferenceStore
import app.core.resource.ResourceStatus as Status
import app.checkpoint.TimerStateWrapper
import app.test.transition.factory.TestModeRegistry
import app.test.hilt.AppBarOffsetListener
import app.test.hilt.InverseRunningClickListener
import app.test.hilt.SubtitleObserver
import app.test.hilt.TestFragmentArgs
import app.test.hilt.TestFragmentBase
import app.test.hilt.TestFragmentCallback
import app.test.hilt.NavigationListener
import app.test.hilt.TestFragmentRunnable
import app.ui.appearance.NavigationClickListener
import com.afollestad.materialdialogs.MaterialDialog
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import dev.talladex.testsuite.domain.args.TestConfig
import dev.talladex.testsuite.domain.mode.TestMode
import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView
import dev.talladex.testsuite.vm.test.TestViewModel
import dev.talladex.trafficcoderu.R
import java.util.regex.Pattern
import javax.inject.Inject
import org.apache.commons.lang3.time.DurationFormatUtils
import unnamed.TestClickListener
import androidx.activity.OnBackPressedCallback
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.google.android.material.transition.MaterialSharedAxis
import com.mikepenz.iconics.IconicsDrawable

/**
 * The layout holds a child NavHostFragment whose graph shows the loading, prepare, checkpoint,
 * question, results and error screens; this fragment drives that graph from view-model state.
 */
class TestFragment : TestFragmentBase<FragmentTestBinding>(R.layout.fragment_test) {
    @Inject
    lateinit var testModeRegistry: TestModeRegistry

    @Inject
    lateinit var preferencesManager: PreferenceStore

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Parsed on first use from the fragment arguments; requireArguments throws if the fragment was
     * created without any.
     */
    private val configArgs: TestFragmentArgs by lazy { TestFragmentArgs.fromBundle(requireArguments()) }
    private val testConfig: TestConfig by lazy { configArgs.testConfig }
    /**
     * The test mode id is the config's testModeId, and it is passed as "testModeId" to every question
     * navigation.
     */
    private val testModeId: Long by lazy { testConfig.testModeId }
    /**
     * Resolved lazily from the injected registry, so injection must have finished before the first
     * access.
     */
    private val testMode: TestMode by lazy {
        testModeRegistry.getTestMode(testModeId)
    }
    val viewModel: TestViewModel by viewModels()
    /**
     * Looked up in the child fragment manager on first access, so it needs the inflated layout;
     * the cast throws if the container holds no NavHostFragment.
     */
    private val navHostFragment: NavHostFragment by lazy {
        childFragmentManager.findFragmentById(R.id.testFragmentContainerView)
                as NavHostFragment
    }
    val navController: NavController by lazy { navHostFragment.navController }
    /**
     * Both FAB listeners are TestClickListener instances told apart by their first argument; this
     * one is set while the test still has a question left to answer.
     */
    private val onFabClickListener: View.OnClickListener = TestClickListener(
        0,
        this
    )
    /**
     * Set on the FAB instead of the one above when a TestState carries finishHint.
     */
    private val onFinishClickListener: View.OnClickListener = TestClickListener(
        1,
        this
    )

    /**
     * The icons are lazy because requireContext throws before the fragment is attached, which is
     * when property initializers run.
     */
    private val restartIcon: IconicsDrawable by lazy { IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_replay) }
    private val checkIcon: IconicsDrawable by lazy { IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_check) }
    private val finishIcon: IconicsDrawable by lazy { IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_done_all) }
    private val playIcon: IconicsDrawable by lazy { IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_play_arrow) }
    private val pauseIcon: IconicsDrawable by lazy { IconicsDrawable(requireContext(), GoogleMaterial.Icon.gmd_pause) }

    override fun createBinding(view: View): FragmentTestBinding {
        return FragmentTestBinding.bind(view)
    }

    /**
     * Logs a screen_view analytics event named "test" on every creation, including re-creation
     * after a configuration change.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "test")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)

    }

    /**
     * Runs on every stop, so leaving the screen or backgrounding the app asks the view model to
     * persist progress.
     */
    override fun onStop() {
        super.onStop()

        viewModel.saveCheckpoint()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Held back until the first stageState emission has been drawn; see the doOnPreDraw call
        // at the end of that observer.
        postponeEnterTransition()

        binding.startOverImageView.setOnClickListener {
            viewModel.startOver()
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed and a
        // new one is added for each new view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isOnQuestionDestination) {
                        showExitDialog { navigateBack() }
                    } else {
                        navigateBack()
                    }
                }

                // Lets the activity handle the back press while this callback is switched off
                private fun navigateBack() {
                    // While this callback is enabled, the dispatcher would route onBackPressed
                    // straight back into handleOnBackPressed and recurse; re-enabling afterwards
                    // keeps later presses intercepted.
                    isEnabled = false
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                    isEnabled = true
                }
            })

        val toolbar = binding.testToolbar
        // This controller belongs to the host that contains this fragment. It is not the child
        // navController property, which this local shadows within onViewCreated.
        val navController = NavHostFragment.findNavController(this)

        // The top-level destination is the start destination of the innermost nested graph
        var startDestination: NavDestination = navController.graph
        // Descends through nested graphs until a plain destination is found. For example, a root
        // graph whose start is a nested graph starting at screen X makes X the single top-level
        // destination. The !! throws if a start id has no matching node.
        while (startDestination is NavGraph) {
            startDestination = startDestination.findNode(startDestination.startDestination)!!
        }
        val topLevelDestinations = hashSetOf(
            startDestination.id
        )

        val appBarConfiguration = androidx.navigation.ui.AppBarConfiguration.Builder(topLevelDestinations).build()

        androidx.navigation.ui.NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
        toolbar.setNavigationOnClickListener { androidx.navigation.ui.NavigationUI.navigateUp(navController, appBarConfiguration) }
        // Replaces the default navigation click handling with one that can be intercepted
        val onNavigationClickListener =
            NavigationClickListener(
                TestFragmentCallback(this), navController, appBarConfiguration
            )
        toolbar.setNavigationOnClickListener(onNavigationClickListener)

        // The title text is fixed; the subtitle comes from viewModel.title through
        // SubtitleObserver.
        binding.testToolbarTitleTextView.text = getString(R.string.title_test)

        binding.testAppBarLayout.addOnOffsetChangedListener(AppBarOffsetListener(this))

        viewModel.title.observe(
            viewLifecycleOwner, SubtitleObserver<Any>(this)
        )

        // The check icon is only a starting state; every TestState resets the icon and listener.
        binding.testActionFab.setImageDrawable(
            IconicsDrawable(
                requireContext(),
                GoogleMaterial.Icon.gmd_check
            )
        )
        binding.runningStateImageView.setOnClickListener(InverseRunningClickListener(this))

        binding.testNavigationRecyclerView.setHasFixedSize(true)

        binding.testNavigationRecyclerView.apply {
            // Registers a NavigationListener bound to this fragment with the navigation strip.
            nodeList += NavigationListener(this@TestFragment)
        }

        // Every non-test state hides the navigation strip and the FAB. TestState shows them, and
        // every state then releases the postponed enter transition.
        viewModel.stageState.observe(viewLifecycleOwner, { screenState: ScreenState ->
            when (screenState) {
                is LoadingState -> {
                    binding.testNavigationRecyclerView.visibility = View.GONE
                    binding.testActionFab.hide()
                }
                is PrepareState -> {
                    binding.testNavigationRecyclerView.visibility = View.GONE

                    binding.testActionFab.hide()

                    val navController = this.navController

                    // Prepare is reached only from the loading or checkpoint screen, and the test
                    // configuration goes along as the "testConfig" argument.
                    when (navController.currentDestination?.id) {
                        R.id.testLoadingFragment -> {
                            navController.navigate(
                                R.id.action_testLoadingFragment_to_testPrepareFragment,
                                bundleOf(
                                    "testConfig" to testConfig
                                ), null, null
                            )
                        }
                        R.id.testCheckpointFragment -> {
                            navController.navigate(
                                R.id.action_testCheckpointFragment_to_testPrepareFragment,
                                bundleOf(
                                    "testConfig" to testConfig
                                ), null, null
                            )
                        }
                        else -> {
                            timber.log.Timber.i("Trying to navigate from wrong destination")
                        }
                    }
                }
                is CheckpointState -> {
                    binding.testNavigationRecyclerView.visibility = View.GONE

                    binding.testActionFab.hide()

                    val navController = this.navController

                    // The checkpoint screen is reached only from loading; from any other
                    // destination the state is just logged.
                    when (navController.currentDestination?.id) {
                        R.id.testLoadingFragment -> {
                            navController.navigate(
                                R.id.action_testLoadingFragment_to_testCheckpointFragment,
                                Bundle(), null, null
                            )
                        }
                        else -> {
                            timber.log.Timber.i("Trying to navigate from wrong destination")
                        }
                    }
                }
                is TestState -> {
                    val historyState: HistoryState = screenState.historyState

                    // Throws IndexOutOfBoundsException if currentQuestionIndex falls outside the
                    // history list.
                    val question: QuestionState =
                        historyState.history[historyState.currentQuestionIndex]

                    binding.testActionFab.show(

                    )
                    // With no question left unanswered the FAB always shows the finish icon and
                    // uses the finish listener, whatever the current answer is.
                    if (screenState.finishHint) {
                        binding.testActionFab.setImageDrawable(finishIcon)
                        binding.testActionFab.setOnClickListener(onFinishClickListener)
                    } else {
                        // The check icon shows when the current question's result is not answered
                        // or it has no given answer; otherwise the restart icon shows. An answered
                        // question with given answer 2 gets restart; an unanswered one gets check.
                        binding.testActionFab.setImageDrawable(
                            if (!question.answerState.result.answered || question.answerState.givenAnswer == null) checkIcon else restartIcon
                        )
                        binding.testActionFab.setOnClickListener(onFabClickListener)
                    }
                    // One model per history entry, and only the entry at currentQuestionIndex is
                    // marked current. A history of three with index 1 gives current flags false,
                    // true, false.
                    binding.testNavigationRecyclerView.submitList(
                        historyState.history.mapIndexed { index: Int, question: QuestionState ->
                            TestNavigationRecyclerView.NavigationModel(
                                index, question.questionId, question.answerState.result,
                                index == historyState.currentQuestionIndex, question.isFlagged
                            )
                        }
                    )
                    // The slide-in runs only when the strip goes from hidden to visible, so
                    // updates while it is already shown don't replay it.
                    if (binding.testNavigationRecyclerView.visibility != View.VISIBLE) {
                        TransitionManager.beginDelayedTransition(
                            binding.collapsingToolbarLayout,
                            TransitionSet().apply {
                                addTransition(Slide(Gravity.BOTTOM))
                                addTransition(ChangeBounds())
                                (addTarget(
                                    binding.testNavigationRecyclerView
                                ))
                            }
                        )
                    }
                    binding.testNavigationRecyclerView.visibility = View.VISIBLE

                    // Navigation happens only when this yields a value whose animated flag is set;
                    // otherwise the state only refreshes the controls.
                    val state = screenState.changeDestination.getContentIfNotHandled()
                    if (state != null && state.animated) {
                        // With the preference on, navigation is posted to the main looper and runs
                        // on a later message-loop turn instead of inside this observer callback.
                        // Holder hands this fragment to the runnable.
                        if (preferencesManager.isDeferredNavigationEnabled()) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.post(TestFragmentRunnable(state, Holder(this), question))
                        } else {
                            navigateToQuestion(question.questionId, state)
                        }
                    }
                }
                is FinishState -> {
                    // Disabling and hiding the FAB stops further answer or finish clicks once
                    // results exist.
                    binding.testActionFab.isEnabled = false

                    binding.testActionFab.hide()
                    binding.testNavigationRecyclerView.visibility = View.GONE

                    // The final time appears as a stopped, non-controllable timer; a null time
                    // hides the timer through updateTimer's null branch.
                    updateTimer(screenState.testResults.time?.let {
                        TimerStateWrapper(
                            TimerState(
                                false,
                                it
                            ), false
                        )
                    })

                    val navController = this.navController

                    // The results screen is entered only from the question screen. A null current
                    // destination throws, and any other destination is left as it is, since this
                    // when has no else branch.
                    when (navController.currentDestination?.id) {
                        R.id.questionFragment -> {
                            navController.navigate(R.id.action_questionFragment_to_testResultsFragment, Bundle(), null, null)
                        }
                        null -> {
                            throw IllegalStateException()
                        }
                    }
                }
                is ErrorState -> {
                    binding.testNavigationRecyclerView.visibility = View.GONE

                    binding.testActionFab.hide()

                    val navController = this.navController

                    // Each screen that can fail has its own action to the error screen; other
                    // destinations are only logged.
                    when (navController.currentDestination?.id) {
                        R.id.testLoadingFragment -> {
                            navController.navigate(R.id.action_testLoadingFragment_to_errorFragment, Bundle(), null, null)
                        }
                        R.id.testPrepareFragment -> {
                            navController.navigate(R.id.action_testPrepareFragment_to_errorFragment, Bundle(), null, null)
                        }
                        R.id.testCheckpointFragment -> {
                            navController.navigate(R.id.action_testCheckpointFragment_to_errorFragment, Bundle(), null, null)
                        }
                        R.id.questionFragment -> {
                            navController.navigate(R.id.action_questionFragment_to_errorFragment, Bundle(), null, null)
                        }
                        else -> {
                            timber.log.Timber.i("Trying to navigate from wrong destination")
                        }
                    }
                }
            }
            // Forces the strip to redraw and re-measure after the visibility and list changes
            // above.
            binding.testNavigationRecyclerView.invalidate()
            binding.testNavigationRecyclerView.requestLayout()
            // Releases the transition postponed at the start of onViewCreated once the view is
            // about to draw after this state.
            view.doOnPreDraw {
                startPostponedEnterTransition()
            }
        })

        // Only SUCCESS results reach the timer; loading or error results leave the timer as it
        // was.
        viewModel.questionState.observe(
            viewLifecycleOwner, {
                when (it.status) {
                    Status.SUCCESS -> {
                        updateTimer(it.data)
                    }
                    else -> {
                        // Do nothing
                    }
                }
            })
    }

    /**
     * Coming from loading, prepare or checkpoint, the matching action opens the question and
     * transitionType is ignored. Coming from a question, the self action replaces it with the
     * chosen slide.
     */
    private fun navigateToQuestion(questionId: Long, transitionType: TransitionType) {
        when (navController.currentDestination?.id) {
            R.id.testLoadingFragment -> {
                navController.navigate(
                    R.id.action_testLoadingFragment_to_questionFragment,
                    bundleOf(
                        "testModeId" to testModeId,
                        "questionId" to questionId
                    ), null, null
                )
            }
            R.id.testPrepareFragment -> {
                navController.navigate(
                    R.id.action_testPrepareFragment_to_questionFragment,
                    bundleOf(
                        "testModeId" to testModeId,
                        "questionId" to questionId
                    ), null, null
                )
            }
            R.id.testCheckpointFragment -> {
                navController.navigate(
                    R.id.action_testCheckpointFragment_to_questionFragment,
                    bundleOf(
                        "testModeId" to testModeId,
                        "questionId" to questionId
                    ), null, null
                )
            }
            R.id.questionFragment -> {
                @AnimRes
                @AnimatorRes
                val inAnimRes: Int
                @AnimRes
                @AnimatorRes
                val outAnimRes: Int
                // NONE is rejected with IllegalArgumentException. END slides the new question in
                // from the right, START from the left, and any other value uses -1, which
                // NavOptions treats as no animation.
                when (transitionType) {
                    TransitionType.NONE -> {
                        throw IllegalArgumentException()
                    }
                    TransitionType.END -> {
                        inAnimRes = R.anim.slide_in_right
                        outAnimRes = R.anim.slide_out_left
                    }
                    TransitionType.START -> {
                        inAnimRes = R.anim.slide_in_left
                        outAnimRes = R.anim.slide_out_right

                    }
                    else -> {
                        inAnimRes = -1
                        outAnimRes = -1
                    }
                }
                // launchSingleTop false always creates a new question instance. popUpTo the test
                // destination inclusive clears the back stack above it, so back does not step
                // through earlier questions. Pop animations are set to none.
                navController.navigate(
                    R.id.action_questionFragment_self,
                    bundleOf(
                        "testModeId" to testModeId,
                        "questionId" to questionId
                    ), NavOptions.Builder().setLaunchSingleTop(
                        false).setPopUpTo(
                        R.id.test,
                        true).setEnterAnim(
                        inAnimRes).setExitAnim(
                        outAnimRes).setPopEnterAnim(
                        -1).setPopExitAnim(
                        -1).build()
                    , null
                )
            }
            else -> {
                timber.log.Timber.i("Trying to navigate from wrong destination")
            }
        }
    }

    /**
     * Animates the timer and its control only when a non-null state arrives while the timer is
     * hidden; later ticks update in place.
     */
    private fun updateTimer(timerStateWrapper: TimerStateWrapper?) {
        if (timerStateWrapper != null && binding.testTimerTextView.visibility != View.VISIBLE) {
            TransitionManager.beginDelayedTransition(
                binding.testToolbar,
                MaterialSharedAxis(MaterialSharedAxis.X, true).apply {
                    addTarget(binding.runningStateImageView)
                    addTarget(binding.testTimerTextView)
                }
            )
        }

        timerStateWrapper?.let {
            // The pause/resume control shows only when the timer is controllable; the time text
            // shows whenever a state exists.
            binding.runningStateImageView.visibility =
                if (it.isControllable) View.VISIBLE else View.GONE
            binding.testTimerTextView.visibility = View.VISIBLE

            // Running timers offer pause, stopped ones resume; the same text serves as content
            // description and, on API 26 and up, as tooltip.
            val runningDescription =
                if (it.timerState.isRunning) R.string.content_description_test_timer_pause else R.string.content_description_test_timer_resume

            binding.runningStateImageView.setIcon(if (it.timerState.isRunning) pauseIcon else playIcon)
            binding.runningStateImageView.contentDescription = getString(runningDescription)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                binding.runningStateImageView.tooltipText = getString(runningDescription)
            }

            // Strips a leading run of zeros followed by a colon, so "00:05:07" becomes "05:07"
            // while "01:05:07" is kept, because a 1 follows the zero.
            val leadingZerosRegex = Pattern.compile("^0*:")

            // The time is formatted as zero-padded hours, minutes and seconds, so 307000 ms gives
            // "00:05:07" before the regex is applied.
            binding.testTimerTextView.text = DurationFormatUtils
                .formatDuration(it.timerState.time, "HH:mm:ss", true)
                .replace(leadingZerosRegex.toRegex(), "")
                .also { formattedDuration ->
                    val width = BoringLayout.isBoring(
                        formattedDuration, binding.testTimerTextView.paint
                    )?.width

                    if (width != null) {
                        val newWidth =
                            width + resources.getDimensionPixelOffset(R.dimen.spacing_8) * 2
                        // Reassigning layoutParams triggers a new layout, so it is done only when
                        // the measured view width differs from the target.
                        if (binding.testTimerTextView.width != newWidth) {
                            binding.testTimerTextView.layoutParams =
                                binding.testTimerTextView.layoutParams.apply {
                                    this.width = newWidth
                                }
                        }
                    } else if (binding.testTimerTextView.layoutParams.width
                        != ViewGroup.LayoutParams.WRAP_CONTENT
                    ) {
                        // When no width could be measured, the view falls back to wrap_content,
                        // and only if it isn't already set.
                        binding.testTimerTextView.layoutParams =
                            binding.testTimerTextView.layoutParams.apply {
                                this.width = ViewGroup.LayoutParams.WRAP_CONTENT
                            }
                    }
                }
        } ?: run {
            // A null state hides both timer views, as for a finished test with no recorded time.
            binding.runningStateImageView.visibility = View.GONE
            binding.testTimerTextView.visibility = View.GONE
        }
    }

    /**
     * True only on the question screen, so back asks for confirmation there and acts directly
     * everywhere else.
     */
    private val isOnQuestionDestination
        get() = when (navController.currentDestination?.id) {
            R.id.questionFragment -> true
            else -> false
        }

    /**
     * Confirming runs onConfirm; the negative button only dismisses the dialog.
     */
    private fun showExitDialog(onConfirm: () -> Unit) {
        MaterialDialog(requireContext()).show {
            message(R.string.text_test_exit_prompt)
            positiveButton { onConfirm() }
            negativeButton()
            // Keeps the title from showing a vertical scroll bar
            view.findViewById<TextView>(R.id.md_text_title).isVerticalScrollBarEnabled = false
        }
    }

    /**
     * Carries the fragment into TestFragmentRunnable.
     */
    class Holder(@JvmField val outer: TestFragment)

    /**
     * Static forwards to private members of a given fragment, so code outside this class,
     * including Java, can call them.
     */
    companion object {
        const val NO_VALUE = -1

        @JvmStatic
        fun getBinding(fragment: TestFragment): FragmentTestBinding = fragment.binding

        @JvmStatic
        fun getNavHostFragment(fragment: TestFragment): NavHostFragment = fragment.navHostFragment

        @JvmStatic
        fun navigateToQuestion(fragment: TestFragment, questionId: Long, transitionType: TransitionType) =
            fragment.navigateToQuestion(questionId, transitionType)

        @JvmStatic
        fun isOnQuestionDestination(fragment: TestFragment): Boolean = fragment.isOnQuestionDestination

        @JvmStatic
        fun showExitDialog(fragment: TestFragment, onConfirm: () -> Unit) = fragment.showExitDialog(onConfirm)
    }
}
