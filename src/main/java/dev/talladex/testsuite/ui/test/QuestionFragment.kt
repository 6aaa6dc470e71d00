/*
 * Shows one test question with its choice answers in a single RecyclerView and saves the chosen
 * answer to the shared test view model. Four item adapters (onboarding, question, answers, footer)
 * are stacked in one FastAdapter, and its select extension holds the current choice, which
 * buildAnswer turns back into an answer id. A MediatorLiveData pairs the test's screen state with
 * the loaded question. Each emission rebuilds the question and answer items, or shows the loading
 * or error view. Click hooks on the question card load report reasons, mark or flag the question,
 * or open media details, and the loaded reasons open a multi-choice report dialog.
 */
package dev.talladex.testsuite.ui.test

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.afollestad.materialdialogs.list.listItemsMultiChoice
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.ISelectionListener
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.select.SelectExtension
import com.mikepenz.fastadapter.select.getSelectExtension
import com.mikepenz.fastadapter.utils.DefaultIdDistributor
import dev.talladex.testsuite.databinding.FragmentQuestionBinding
import app.domain.Question
import app.domain.Reason
import app.domain.SingleChoiceGivenAnswer
import dev.talladex.testsuite.domain.mode.TestMode
import app.test.state.ScreenState
import app.test.state.TestState
import app.preferences.PreferenceStore
import dev.talladex.testsuite.ui.test.adapter.answer.ChoiceAnswerClickEventHook
import app.ui.test.adapter.answer.ChoiceAnswerItem
import dev.talladex.testsuite.ui.test.adapter.question.QuestionItem
import app.ui.question.item.QuestionOnboardingItem
import app.ui.question.item.QuestionOnboardingViewHolder
import app.ui.question.item.QuestionViewHolder
import app.core.resource.Resource
import dev.talladex.testsuite.vm.common.Status
import dev.talladex.testsuite.vm.test.QuestionViewModel
import dev.talladex.testsuite.vm.test.TestViewModel
import app.test.transition.factory.TestModeRegistry
import app.live.observer.LiveDataCombiner
import app.live.observer.RawLiveDataCombiner
import dev.talladex.trafficcoderu.R
import kotlin.jvm.internal.Ref
import app.test.hilt.ConfirmEnableAction
import app.test.hilt.QuestionFragmentArgs
import app.test.hilt.QuestionFragmentBase
import app.test.hilt.ReasonTextListener
import app.test.hilt.SelectionListener
import app.test.hilt.SubmitReportAction
import timber.log.Timber
import app.test.state.HistoryState
import app.test.state.QuestionState

/**
 * Needs a fragment argument bundle readable by QuestionFragmentArgs, and testModeRegistry,
 * firebaseAnalytics and sharedPreferencesManager must be set before onCreate and onViewCreated
 * run.
 */
class QuestionFragment : QuestionFragmentBase<FragmentQuestionBinding>(R.layout.fragment_question) {

    /**
     * Lazy because requireArguments throws until arguments are attached, so the arguments are read
     * on first use, not at construction.
     */
    private val testModeArgs by lazy {
        QuestionFragmentArgs.fromBundle(requireArguments())
    }
    private val testModeId by lazy { testModeArgs.testModeId }
    private val questionId by lazy { testModeArgs.questionId }

    lateinit var testModeRegistry: TestModeRegistry
    /**
     * Resolved once on first access, so testModeRegistry must already be assigned by then.
     */
    private val testMode: TestMode by lazy {
        testModeRegistry.getTestMode(testModeId)
    }

    private val navHostFragment by lazy { requireParentFragment() }
    val questionViewModel: QuestionViewModel by viewModels()
    /**
     * Scoped to the fragment that owns the nav host, so this fragment and its siblings under the
     * same host share one TestViewModel, while questionViewModel belongs to this fragment alone.
     */
    private val testViewModel: TestViewModel by viewModels(
        { navHostFragment.requireParentFragment() }
    )

    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val questionIdDistributor = QuestionItemIdDistributor()
    private val answerIdDistributor = AnswerItemIdDistributor()
    /**
     * Tri-state latch: null before the first successful render, then false until a render shows
     * the post-answer hint, after which it stays true for the life of the fragment instance.
     */
    private var selectedAllowed: Boolean? = null
    private val onboardingItemAdapter = ItemAdapter<QuestionOnboardingItem>()
    private val questionItemAdapter = ItemAdapter<QuestionItem>().apply { idDistributor = questionIdDistributor }
    private val answerItemAdapter = ItemAdapter<ChoiceAnswerItem>().apply { idDistributor = answerIdDistributor }
    private val footerAdapter = ItemAdapter<GenericItem>()
    /**
     * The list order fixes the display order, so the onboarding card sits above the question,
     * followed by the answers and then the footer.
     */
    private val fastAdapter: FastAdapter<GenericItem> =
        FastAdapter.with(listOf(onboardingItemAdapter, questionItemAdapter, answerItemAdapter, footerAdapter))

    private val selectExt = fastAdapter.getSelectExtension()

    lateinit var sharedPreferencesManager: PreferenceStore

    override fun createBinding(view: View) = FragmentQuestionBinding.bind(view)

    /**
     * Returns null if no state has arrived, if the question is loading or failed, or if no answer
     * is selected. On success with null data the !! throws instead of returning.
     */
    fun buildAnswer(): SingleChoiceGivenAnswer? {
        val questionState = questionViewModel.questionState.value ?: return null
        return when (questionState.status) {
            Status.SUCCESS -> {
                questionState.data!!
                // Only the first selected item counts; the click hook keeps at most one answer
                // selected.
                val answer = selectExt.selectedItems.firstOrNull()
                    ?: return null
                // The selected item's identifier came from AnswerItemIdDistributor, so it is
                // mapped back before it is saved as an answer id.
                SingleChoiceGivenAnswer(answerIdDistributor.answerIdOf(answer.identifier))
            }
            Status.ERROR, Status.LOADING -> null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(
            FirebaseAnalytics.Param.SCREEN_NAME to "test_question"
        )
        )
    }

    override fun onDestroyView() {
        // fastAdapter is a fragment field and outlives the view, so it is detached before the
        // RecyclerView is torn down to avoid holding the old view hierarchy.
        binding.questionContainerRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores the adapter's selection state, which withSavedInstanceState reads back in
        // onViewCreated.
        fastAdapter.saveInstanceState(outState)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The flag is set as soon as the card is added, so the onboarding card appears on one view
        // creation only, even if the user never dismisses it.
        if (!sharedPreferencesManager.isQuestionOnboardingSeen) {
            onboardingItemAdapter.add(QuestionOnboardingItem())
            sharedPreferencesManager.isQuestionOnboardingSeen = true
        }

        selectExt.isSelectable = true
        // With default listeners off, clicks reach items only through the event hooks registered
        // below.
        fastAdapter.attachDefaultListeners = false
        fastAdapter.addEventHook(object : ChoiceAnswerClickEventHook() {
            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<ChoiceAnswerItem>, item: ChoiceAnswerItem) {
                // Deselect the previous selection before selecting the clicked answer
                if (!item.isSelected) {
                    // Works on the hook's own FastAdapter. Copying the selections first lets
                    // deselect iterate a snapshot rather than the set it is changing.
                    fastAdapter.getExtension<SelectExtension<ChoiceAnswerItem>>(SelectExtension::class.java)!!.apply {
                        deselect(selections.toMutableSet())
                        select(position)
                    }
                    Timber.d("Position $position")
                }

                // Runs on every answer click, even on an answer that is already selected, so the
                // same answer may be saved again. It saves null when nothing ends up selected.
                testViewModel.saveAnswer(buildAnswer())
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<QuestionItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                (viewHolder as? QuestionViewHolder)?.questionReportView

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<QuestionItem>, item: QuestionItem) {
                questionViewModel.loadReportReasons()
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<QuestionItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                (viewHolder as? QuestionViewHolder)?.questionMarkView

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<QuestionItem>, item: QuestionItem) {
                questionViewModel.markQuestion()
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<QuestionItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                (viewHolder as? QuestionViewHolder)?.questionFlagView

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<QuestionItem>, item: QuestionItem) {
                testViewModel.flagCurrentQuestion()
            }
        })

        // ++++++++++++++++++++++++++++++++++
        // Media details
        // ++++++++++++++++++++++++++++++++++
        fastAdapter.addEventHook(object : ClickEventHook<QuestionItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                (viewHolder as? QuestionViewHolder)?.questionPreviewImage

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<QuestionItem>, item: QuestionItem) {
                // The NavController comes from the grandparent fragment, the one that owns the nav
                // host. Without it the click does nothing.
                val navController = (parentFragment?.parentFragment)?.findNavController()
                    ?: return
                val currentDestination = navController.currentDestination
                    ?: return
                // ignore invalid navigation actions
                if (currentDestination.id != R.id.testFragment) {
                    return
                }
                // Uses the first media entry's id, which the media details destination receives as
                // the "mediaId" argument.
                val mediaId = item.question.media.first().id

                // Maps the clicked image view to the shared transition name so the media details
                // screen can animate from it.
                val extras = FragmentNavigatorExtras(
                    v to getString(R.string.transition_to_media_details)
                )

                navController.navigate(
                    R.id.action_testFragment_to_mediaDetailsFragment,
                    bundleOf(
                        "mediaId" to mediaId
                    ),
                    null,
                    extras
                )
            }
        })
        // ++++++++++++++++++++++++++++++++++

        // ++++++++++++++++++++++++++++++++++
        // Onboarding
        // ++++++++++++++++++++++++++++++++++
        fastAdapter.addEventHook(object : ClickEventHook<QuestionOnboardingItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                (viewHolder as? QuestionOnboardingViewHolder)?.questionOnboardingPhoneMotion

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<QuestionOnboardingItem>, item: QuestionOnboardingItem) {
                // Removes the onboarding card at once. Setting the flag again keeps it off on
                // later views.
                onboardingItemAdapter.clear()
                sharedPreferencesManager.isQuestionOnboardingSeen = true
            }
        })
        // ++++++++++++++++++++++++++++++++++

        selectExt.selectionListener = QuestionItemLogger()

        val smoothScroller = object : LinearSmoothScroller(requireContext()) {
            // Milliseconds per pixel scale inversely with density: at 160 dpi this gives 25 / 160
            // * 5 = 0.78125, and at 480 dpi about 0.26.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics) = 25f / displayMetrics.densityDpi * 5f
        }

        val layoutManager = LinearLayoutManager(requireContext())
        binding.questionContainerRecyclerView.apply {
            setHasFixedSize(true)
            (itemAnimator as? SimpleItemAnimator)?.run {
                // With change animations off, items rebuilt by set() rebind in place without a
                // cross-fade.
                supportsChangeAnimations = false
            }
            setLayoutManager(layoutManager)
            adapter = fastAdapter
        }

        // Restores what onSaveInstanceState stored, after the adapter is attached to the
        // RecyclerView.
        fastAdapter.withSavedInstanceState(savedInstanceState)

        val questionsState = testViewModel.questionsState
        val questionState = questionViewModel.questionState
        // Each source gets a combiner built from the mediator, this pairing lambda and both
        // LiveData sources, so an update from either one can emit a new pair.
        val combine = { screenState: ScreenState?, resource: Resource<Question>? -> screenState to resource }
        val mediatorLiveData = MediatorLiveData<Pair<ScreenState?, Resource<Question>?>>()
        mediatorLiveData.addSource(questionsState, LiveDataCombiner(mediatorLiveData, combine, questionsState, questionState))
        mediatorLiveData.addSource(questionState, RawLiveDataCombiner(mediatorLiveData, combine, questionsState, questionState))

        mediatorLiveData.observe(viewLifecycleOwner, Observer { state ->
            val (questionsState, questionState) = state
            // Either side can still be null before both sources have delivered a value, so nothing
            // is drawn until both exist.
            if (questionsState == null || questionState == null) {
                Timber.d("QuestionFragment mediator is not ready")
                return@Observer
            }
            if (questionsState !is TestState) {
                Timber.d("Non-question test state got")
                return@Observer
            }

            when (questionState.status) {
                Status.SUCCESS -> {
                    Timber.d("Updating question")
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.visibility = View.GONE

                    binding.questionContainerRecyclerView.visibility = View.VISIBLE
                    val questionsHistoryState = questionsState.historyState
                    val question = questionState.data!!
                    val questionId = question.id
                    // Zero-based position of the question in the test history, passed to
                    // QuestionItem with the history size. It cannot be -1 here because the null
                    // check below returns first.
                    val idx = questionsHistoryState.questions.indexOfFirst { it.questionId == questionId }
                    val questionHistory = questionsHistoryState.questions.firstOrNull { it.questionId == questionId }
                    if (questionHistory == null) {
                        binding.errorView.visibility = View.VISIBLE
                        binding.questionContainerRecyclerView.visibility = View.GONE
                        return@Observer
                    }
                    // Assumes currentIndex is a valid index into the history list. Otherwise the
                    // lookup throws.
                    val isCurrentIndex =
                        questionId == questionsHistoryState.questions[questionsHistoryState.currentIndex].questionId
                    val isPreselectEnabled = questionsState.isPreselectEnabled
                    val isAnswered = questionHistory.answerState.result.answered
                    Timber.d("Question stats: ${question.correctAnswerMass} / ${question.incorrectAnswerMass}")
                    questionItemAdapter.set(
                        listOf(
                            QuestionItem(
                                question,
                                testMode,
                                idx,
                                questionsHistoryState.questions.size,
                                questionHistory.isFlagged
                            )
                        )
                    )

                    // The hint shows only for the current question, after it is answered, and only
                    // when the test mode allows it.
                    val isPostAnswerHintVisible = isCurrentIndex && isAnswered && testMode.isPostAnswerHintVisible
                    val answerList = question.answers.map { answer ->
                        val currentGivenAnswer = questionHistory.answerState.givenAnswer as? SingleChoiceGivenAnswer
                        val isSelected = currentGivenAnswer != null && currentGivenAnswer.answerId == answer.id
                        // The explanation goes only to the selected answer. For example, if the
                        // given answer id is 7 and the hint is visible, answer 7 gets
                        // question.explanation and every other answer gets null.
                        val answerSelection = when {
                            (isPostAnswerHintVisible || selectedAllowed == true) && isSelected -> question.explanation
                            else -> null
                        }
                        ChoiceAnswerItem(answer, questionHistory.isRevealed, isPreselectEnabled, answerSelection).apply {
                            this.isSelected = isSelected
                            // Once the question is answered, every answer item is disabled.
                            isEnabled = !isAnswered
                        }
                    }
                    answerItemAdapter.set(answerList)
                    // Latches true. A first render with the hint hidden sets false, a later render
                    // with it visible sets true, and later renders with it hidden leave it true,
                    // so the explanation stays on the selected answer.
                    if (selectedAllowed != true) {
                        selectedAllowed = isPostAnswerHintVisible
                    }
                }
                Status.ERROR -> {
                    binding.loadingView.visibility = View.GONE
                    binding.errorView.run {
                        visibility = View.VISIBLE
                        setText(questionState.message)
                    }
                    binding.questionContainerRecyclerView.visibility = View.GONE
                }
                Status.LOADING -> {
                    // The loading text appears only while the list is empty, so a reload keeps the
                    // existing items on screen.
                    if (fastAdapter.itemCount == 0) {
                        binding.loadingView.visibility = View.VISIBLE
                        binding.loadingView.setText(R.string.title_test_question_loading)
                    }
                    binding.errorView.visibility = View.GONE
                }
            }
        })

        questionViewModel.reportReasons.observe(viewLifecycleOwner, Observer { data ->
            val reasons = data.getContentIfNotHandled()
            if (reasons != null) {
                showReportDialog(reasons)
            }
        })
        questionViewModel.errorEvents.observe(viewLifecycleOwner, Observer { data ->
            val error = data.getContentIfNotHandled()
            if (error != null) {
                // Errors appear as a short sliding snackbar on the root layout. They do not
                // replace the question list.
                val snackbar = Snackbar.make(
                    binding.questionFragmentRootConstraintLayout,
                    error.message,
                    Snackbar.LENGTH_SHORT
                )
                snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_SLIDE)
                snackbar.show()
            }
        })
    }

    private fun showReportDialog(reasons: List<Reason>) {
        // State shared between the dialog callbacks
        val selectedReasons = Ref.ObjectRef<Any?>()
        selectedReasons.element = null
        val reportText = Ref.ObjectRef<Any?>()
        reportText.element = null

        val dialog = MaterialDialog(requireContext())
        val confirmEnableAction = ConfirmEnableAction(dialog, this, selectedReasons, reportText, reasons)
        dialog.title(R.string.title_report_problem)
        // With waitForPositiveButton false, the input callback fires on each text change rather
        // than only when the positive button is pressed.
        dialog.input(
            hintRes = R.string.hint_report_problem,
            waitForPositiveButton = false,
            callback = ReasonTextListener(confirmEnableAction, this, selectedReasons, reportText, reasons)
        )
        // Item labels follow the order of reasons, so selection indices map back to the same
        // positions in that list.
        dialog.listItemsMultiChoice(
            items = reasons.map { it.title },
            waitForPositiveButton = false,
            selection = SelectionListener(confirmEnableAction, this, selectedReasons, reportText, reasons)
        )
        // Submission runs on the positive button and reads the shared holders together with the
        // full reasons list.
        dialog.positiveButton(click = SubmitReportAction(this, selectedReasons, reportText, reasons))
        dialog.negativeButton()
        // Keep the dialog title free of a scroll bar
        dialog.view.findViewById<TextView>(R.id.md_text_title).isVerticalScrollBarEnabled = false
        dialog.show()
    }

    // Question items get even identifiers and answer items odd ones, so their ids never collide
    class QuestionItemIdDistributor : DefaultIdDistributor<QuestionItem>() {
        /**
         * For question id 3 the item identifier is 6, which is always even.
         */
        override fun nextId(identifiable: QuestionItem): Long = identifiable.question.id * 2
    }

    class AnswerItemIdDistributor : DefaultIdDistributor<ChoiceAnswerItem>() {
        /**
         * For answer id 5 the identifier is 5 * 2 - 1 = 9. answerIdOf(9) gives 9 / 2 + 1 = 4 + 1 =
         * 5 with integer division.
         */
        override fun nextId(identifiable: ChoiceAnswerItem): Long = identifiable.answer.id * 2 - 1L

        // Reverses nextId to recover the answer id from an item identifier
        fun answerIdOf(identifier: Long): Long = identifier / 2 + 1L
    }

    class QuestionItemLogger : ISelectionListener<GenericItem> {
        /**
         * Logs each selection change with the item and its wasFired flag.
         */
        override fun onSelectionChanged(item: GenericItem, wasFired: Boolean) {
            Timber.d("$item is $wasFired")
        }
    }
}

// The names this screen reads, on the classes of the other generation that hold them
private val HistoryState.questions get() = history
private val HistoryState.currentIndex get() = currentQuestionIndex
private val QuestionState.isRevealed get() = isCorrectnessRevealed
private val Question.explanation get() = hint
private val Reason.title get() = body
private val TestViewModel.questionsState get() = stageState
private val QuestionViewModel.reportReasons get() = reasonsState
private val QuestionViewModel.errorEvents get() = errors
/**
 * These four views are the click targets that the QuestionItem event hooks bind in onViewCreated:
 * report, mark, flag and media preview.
 */
private val QuestionViewHolder.questionReportView get() = submitReportImageView
private val QuestionViewHolder.questionMarkView get() = starImageView
private val QuestionViewHolder.questionFlagView get() = flagImageView
private val QuestionViewHolder.questionPreviewImage get() = contentImageView
/**
 * The onboarding card's click target, whose click removes the card.
 */
private val QuestionOnboardingViewHolder.questionOnboardingPhoneMotion get() = closeImageView
