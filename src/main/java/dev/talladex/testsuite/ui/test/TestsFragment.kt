/*
 * Shows the tests as a two-column grid of cards, with a full-width row for any other item, and
 * opens a card's options screen with a shared-element transition. The card buttons call the view
 * model's save, reset and delete methods, and delete asks for confirmation first. The tests result
 * and the per-test progress are zipped into one observer. That observer drives the refresh spinner
 * and switches among the loading, empty, error and list views, judging each against the items
 * already in the shared ItemAdapter. onViewCreated postpones the enter transition and starts a
 * sync; the transition resumes on the next pre-draw after a terminal status arrives while nothing
 * is refreshing.
 */
package dev.talladex.testsuite.ui.test

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.transition.MaterialElevationScale
import com.google.android.play.core.review.ReviewManager
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook

import dev.talladex.testsuite.common.data.Status
import dev.talladex.testsuite.common.livedata.zip
import app.checkpoint.TestProgress
import dev.talladex.testsuite.common.themeColor
import dev.talladex.testsuite.common.toCapitalised
import app.ui.binding.FragmentTestsBinding
import app.domain.Test
import dev.talladex.testsuite.prefs.SharedPreferencesManager
import app.test.hilt.TestsFragmentBase
import app.test.hilt.ReviewRequestListener
import app.test.hilt.SwipeRefreshListener
import app.ui.items.TestItem as TestCard
import app.ui.items.TestViewHolder
import dev.talladex.testsuite.vm.test.TestsViewModel
import dev.talladex.trafficcoderu.R

import javax.inject.Inject

import timber.log.Timber

import y0.f.c.b0.l.AppHelpers

class TestsFragment : TestsFragmentBase<FragmentTestsBinding>(R.layout.fragment_tests) {

    private val viewModel: TestsViewModel by viewModels()

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var reviewManager: ReviewManager

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Created with the fragment rather than the view, so it keeps the last items while the view is
     * destroyed and rebuilt; the empty, loading and error checks below read its count.
     */
    private val adapter = ItemAdapter<GenericItem>()

    override fun createBinding(view: View): FragmentTestsBinding = FragmentTestsBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passing false scales this screen down as it leaves for the options screen, and passing
        // true scales it back up on return.
        exitTransition = MaterialElevationScale(false)
        reenterTransition = MaterialElevationScale(true)
        firebaseAnalytics.logEvent("screen_view") {
            param("screen_name", "tests")
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView and its holders be released while the
        // fragment and its adapter field stay alive in the back stack.
        binding.testsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Stays postponed until handleTransition runs after a terminal status, so the return
        // animation targets a grid that has already been laid out.
        postponeEnterTransition()

        binding.emptyView.setText(R.string.title_tests_empty)

        binding.swipeRefreshLayout.setColorSchemeColors(
            requireContext().themeColor(R.attr.colorPrimaryVariant)
        )
        binding.swipeRefreshLayout.setOnRefreshListener(SwipeRefreshListener(this))

        val fastAdapter: FastAdapter<GenericItem> = FastAdapter.with(adapter)

        binding.testsRecyclerView.apply {
            // Change animations are switched off so that a card replaced by a progress update is
            // redrawn in place without a crossfade.
            setHasFixedSize(true)
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // A TestCard takes one of the two spans; any other item takes spanCount,
                        // which is 2, and so fills a whole row.
                        return if (fastAdapter.getItem(position) is TestCard) 1 else spanCount
                    }
                }
            }
            adapter = fastAdapter
        }

        fastAdapter.addEventHook(object : ClickEventHook<TestCard>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                // Whichever view onBind returns gets the click listener; returning null for other
                // holder types leaves those rows without one.
                return if (viewHolder is TestViewHolder) {
                    viewHolder.card
                } else {
                    null
                }
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<TestCard>,
                    item: TestCard
            ) {
                val navController = findNavController()
                // A second quick tap can arrive after navigation has already left this
                // destination, and navigating with this action from there would throw, so the tap
                // is only logged.
                if (navController.currentDestination?.id == R.id.testsFragment) {
                    // The tapped card is registered as the shared element under the name from this
                    // string resource.
                    val extras = FragmentNavigatorExtras(v to getString(R.string.transition_to_test_options))

                    navController.navigate(
                            R.id.action_testsFragment_to_testOptionsFragment,
                            bundleOf(
                                    "testId" to item.test.id,
                                    "testName" to AppHelpers.textFromBytes(item.test.title).toCapitalised()
                            ),
                            null,
                            extras
                    )

                    firebaseAnalytics.logEvent("select_content") {
                        param("content_type", "test")
                        param("item_id", item.test.id.toString())
                        // item_name is added only when the title is non-null, unlike the
                        // navigation argument above.
                        item.test.title?.let { param("item_name", AppHelpers.textFromBytes(it)) }
                    }

                } else {
                    Timber.w("Trying to navigate from wrong destination")
                }
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<TestCard>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is TestViewHolder) {
                    viewHolder.versionButton
                } else {
                    null
                }
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<TestCard>,
                    item: TestCard
            ) {
                // The version button sends the test id to viewModel.saveTest.
                viewModel.saveTest(item.test.id)
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<TestCard>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is TestViewHolder) {
                    viewHolder.bookmarkIcon
                } else {
                    null
                }
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<TestCard>,
                    item: TestCard
            ) {
                // The bookmark icon sends the test id to viewModel.resetTest.
                viewModel.resetTest(item.test.id)
            }
        })

        fastAdapter.addEventHook(object : ClickEventHook<TestCard>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return if (viewHolder is TestViewHolder) {
                    viewHolder.deleteIcon
                } else {
                    null
                }
            }

            override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<TestCard>,
                    item: TestCard
            ) {
                // A new dialog is built on each click; nothing is deleted unless the positive
                // button is pressed.
                deleteTestDialog(item).show()
            }
        })

        // Merge the tests and the per-test progress livedata to know the latest loading state
        zip(
            viewModel.tests,
            viewModel.testsProgress
        ) { result, progress -> result to progress }.observe(
            viewLifecycleOwner,
            Observer { (result, progress) ->
                val isRefreshing = progress?.any { !it.value.isBackground } == true

                // The spinner shows only when some progress entry is not a background one. For
                // example, entries with isBackground true and true give false, and a null progress
                // map also gives false.
                binding.swipeRefreshLayout.isRefreshing = isRefreshing

                result?.let { testsFetched ->

                    Timber.d(testsFetched.toString())

                    // The view chosen here also depends on whether the adapter already holds
                    // items, so an error or a reload keeps the old list on screen.
                    when (testsFetched.status) {
                        Status.SUCCESS -> showTests(testsFetched.data!!)
                        Status.ERROR -> showErrorView()
                        Status.LOADING -> showLoadingView(isRefreshing)
                    }

                    // A loading status leaves the enter transition postponed; only a terminal
                    // status may release it.
                    if (testsFetched.status.isTerminal)
                        handleTransition(view, isRefreshing)
                }
            }
        )

        viewModel.actionEvents.observe(
            viewLifecycleOwner,
            Observer { event ->
                event.getContentIfNotHandled()?.let { error ->
                    Snackbar
                        .make(binding.rootTestsFragmentConstraintLayout, error.message, Snackbar.LENGTH_SHORT)
                        .apply {
                            // The snackbar is attached to the root layout and shows the message of
                            // each event only once, because getContentIfNotHandled skips events
                            // that were already handled.
                            animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
                        }
                        .show()
                }
            }
        )

        // The forced sync is subscribed here and its disposable is handed to the view model
        // through addDisposable rather than kept by the fragment.
        viewModel.addDisposable(
            viewModel
                .syncTests(true)
                .subscribe()
        )

        // The review flow is requested only on a fresh creation, not on a restore, and only once
        // launchCount is at least 2.
        if (savedInstanceState == null && sharedPreferencesManager.launchCount() >= 2) {
            reviewManager.requestReviewFlow().addOnCompleteListener(ReviewRequestListener<Any>(this))
        }
    }

    fun requestAllTests() {
        // This starts the same forced sync as onViewCreated, for callers outside this fragment.
        viewModel.addDisposable(viewModel.syncTests(true).subscribe())
    }

    private fun deleteTestDialog(item: TestCard) = MaterialDialog(requireContext())
        .title(
            text = getString(
                R.string.title_delete_test_dialog,
                AppHelpers.textFromBytes(item.test.title).toCapitalised()
            )
        )
        .positiveButton {
            viewModel.deleteTest(item.test.id)
        }
        .negativeButton()
        .apply {
            // This turns off the vertical scrollbar of the dialog's title view.
            view.findViewById<TextView>(R.id.md_text_title).isVerticalScrollBarEnabled = false
        }

    private fun handleTransition(view: View, isRefreshing: Boolean) {
        view.doOnPreDraw {
            // While refreshing, the transition stays postponed; a later terminal emission with
            // refreshing false starts it.
            if (!isRefreshing) startPostponedEnterTransition()
        }
    }

    private fun showErrorView() {
        binding.loadingView.visibility = View.GONE
        binding.emptyView.visibility = View.GONE
        // The error view appears only when the adapter is empty; with items present, the stale
        // list stays visible instead.
        binding.errorView.visibility =
                if (adapter.adapterItemCount != 0) View.GONE else View.VISIBLE
    }

    private fun showLoadingView(isRefreshing: Boolean) {
        // With no items, the loading view shows when not refreshing, and the empty view shows
        // while the spinner runs. With any items, both stay hidden.
        binding.loadingView.visibility =
                if (adapter.adapterItemCount == 0 && !isRefreshing) View.VISIBLE else View.GONE
        binding.emptyView.visibility =
                if (adapter.adapterItemCount == 0 && isRefreshing) View.VISIBLE else View.GONE
        binding.errorView.visibility = View.GONE
    }

    private fun showTests(tests: LinkedHashMap<Test, TestProgress>) {
        Timber.d("setItems called with $tests")
        // FastAdapterDiffUtil.set diffs the new cards against the current ones, and the cards keep
        // the LinkedHashMap's insertion order.
        FastAdapterDiffUtil.set(adapter, tests.map { (test, progress) ->
            TestCard(test, progress)
        })
        binding.apply {
            loadingView.visibility = View.GONE
            // The empty view depends on the new map, not on the adapter, because a success result
            // with no tests is a final empty state.
            emptyView.visibility =
                    if (tests.isEmpty()) View.VISIBLE else View.GONE
            errorView.visibility = View.GONE
        }
    }

    companion object {
        const val defaultIndex = 0
    }
}
