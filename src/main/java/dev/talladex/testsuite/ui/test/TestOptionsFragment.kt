/*
 * Shows a grid of dimension cards followed by test-mode cards, built from two view-model states
 * that are combined and diffed into two ItemAdapters under one FastAdapter. onCreate sets the
 * Material transitions. onViewCreated holds back the shared-element enter transition until both
 * lists succeed or either one fails, and onResume asks the view model to reload. Tapping a test
 * mode navigates through the grandparent fragment's controller to the test screen. Tapping a
 * dimension navigates from this fragment to the groups screen, with the card as a shared element.
 */
package dev.talladex.testsuite.ui.test

import dev.talladex.testsuite.databinding.FragmentTestOptionsBinding
import app.ui.items.DimensionItem
import app.ui.items.DimensionViewHolder
import app.ui.items.TestModeItem
import app.ui.items.TestModeViewHolder
import y0.f.c.b0.l.AppHelpers.themeColor as getResColorThemeAttr
import dev.talladex.testsuite.util.live.combine
import app.core.resource.ResourceStatus
import app.test.transition.factory.TestModeRegistry
import dev.talladex.trafficcoderu.R
import dev.talladex.testsuite.domain.args.TestConfig
import dev.talladex.testsuite.vm.test.TestOptionsViewModel
import app.test.hilt.OptionsSpanSizeLookup
import app.test.hilt.TestOptionsFragmentArgs
import app.test.hilt.TestOptionsFragmentBase
import app.test.hilt.TestOptionsFragmentDirections
import timber.log.Timber

import android.os.Bundle
import android.view.View

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.google.android.material.transition.MaterialElevationScale
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.GenericItem
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook
import com.mikepenz.fastadapter.utils.DefaultIdDistributor

import javax.inject.Inject

class TestOptionsFragment : TestOptionsFragmentBase<FragmentTestOptionsBinding>(R.layout.fragment_test_options) {

    @Inject
    lateinit var testModeRegistry: TestModeRegistry

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Read lazily because arguments can only be read once the fragment exists; the first use
     * throws if no arguments were set.
     */
    private val args by lazy { TestOptionsFragmentArgs.fromBundle(requireArguments()) }

    private val testId by lazy { args.testId }

    private val viewModel: TestOptionsViewModel by viewModels()

    override fun bind(view: View): FragmentTestOptionsBinding = FragmentTestOptionsBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // growing=false on exit and growing=true on reenter, so this screen scales down when left
        // and scales back up on return.
        exitTransition = MaterialElevationScale(false)
        reenterTransition = MaterialElevationScale(true)

        // The enter transform morphs a tapped card into this screen. It is drawn over the main
        // fragment container, lasts 300 ms, keeps the card corner radius at both ends, and goes
        // from the surface color to the window background along an arc.
        sharedElementEnterTransition =
            MaterialContainerTransform().apply {

                drawingViewId = R.id.mainFragmentContainerView

                duration = 300L

                startShapeAppearanceModel = ShapeAppearanceModel().withCornerSize(
                    resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius).toFloat()
                )
                endShapeAppearanceModel = ShapeAppearanceModel().withCornerSize(
                    resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius).toFloat()
                )

                startContainerColor = getResColorThemeAttr(requireContext(), R.attr.colorSurface)
                endContainerColor =
                    getResColorThemeAttr(requireContext(), android.R.attr.colorBackground)

                setPathMotion(MaterialArcMotion())
            }

        // The return transform mirrors the enter one with the two colors swapped and a shorter 250
        // ms, so the screen shrinks back into a surface-colored card.
        sharedElementReturnTransition =
            MaterialContainerTransform().apply {
                drawingViewId = R.id.mainFragmentContainerView

                duration = 250L

                startShapeAppearanceModel = ShapeAppearanceModel().withCornerSize(
                    resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius).toFloat()
                )
                endShapeAppearanceModel = ShapeAppearanceModel().withCornerSize(
                    resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius).toFloat()
                )

                startContainerColor =
                    getResColorThemeAttr(requireContext(), android.R.attr.colorBackground)
                endContainerColor = getResColorThemeAttr(requireContext(), R.attr.colorSurface)

                setPathMotion(MaterialArcMotion())
            }

        // Logged in onCreate rather than onViewCreated, so a view rebuilt on return from the back
        // stack does not log a second screen view.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "test_options")
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the superclass handles view destruction, so the RecyclerView
        // no longer holds the adapter and its items.
        binding.testOptionsRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including each return from a screen opened here, so the options
        // are fetched again each time.
        viewModel.loadOptions()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Holds the enter transition until the combined observer below finds the lists ready or
        // failed; while neither is true, it stays held.
        postponeEnterTransition()

        val testModeRecyclerAdapter = ItemAdapter.items<TestModeItem>()
        val dimensionRecyclerAdapter = ItemAdapter.items<DimensionItem>()

        // The dimension adapter is listed first, so dimension cards take the lower global
        // positions and appear before the test modes.
        val adapter: FastAdapter<GenericItem> =
            FastAdapter.with(listOf(dimensionRecyclerAdapter, testModeRecyclerAdapter))

        // The custom id distributors keep the two item types from sharing stable ids;
        // FastAdapterDiffUtil matches items across updates by these ids.
        testModeRecyclerAdapter.idDistributor = TestModeItemIdProvider()

        dimensionRecyclerAdapter.idDistributor = DimensionItemIdProvider()

        binding.testOptionsRecyclerView.apply {
            setHasFixedSize(true)

            // A zero move duration makes items that a diff reorders jump into place instead of
            // sliding.
            itemAnimator?.moveDuration = 0

            this.adapter = adapter

            // The grid has six spans; OptionsSpanSizeLookup, given this fragment and the combined
            // adapter, decides how many spans each position takes.
            layoutManager = GridLayoutManager(requireContext(), OPTION_SPAN_COUNT).apply {
                spanSizeLookup = OptionsSpanSizeLookup(this@TestOptionsFragment, adapter)
            }
        }

        /** Once both states are present, combined in a pair, start posting items. */
        combine(viewModel.dimensionsState, viewModel.modeOptionsState) { dimension, modeOptions ->
            dimension to modeOptions
        }
            .observe(viewLifecycleOwner) {
                // Either state can be null until its LiveData emits, so nothing happens until both
                // have a value.
                val (dimensions, modeStatus) = it
                if (dimensions != null && modeStatus != null) {
                    when (dimensions.status) {
                        // A list is posted only when its own state is SUCCESS and the other state
                        // is not LOADING, so both lists land in the same pass. For example,
                        // dimensions SUCCESS with modes LOADING posts nothing, and a later
                        // emission with modes SUCCESS posts both. SUCCESS must carry non-null
                        // data, or data!! throws.
                        ResourceStatus.SUCCESS -> {
                            if (modeStatus.status != ResourceStatus.LOADING) {
                                FastAdapterDiffUtil.set(dimensionRecyclerAdapter, dimensions.data!!.map {
                                    DimensionItem(it)
                                })
                            }
                        }
                        ResourceStatus.LOADING -> {
                        }
                        else -> {
                        }
                    }
                    when (modeStatus.status) {
                        ResourceStatus.SUCCESS -> {
                            if (dimensions.status != ResourceStatus.LOADING) {
                                FastAdapterDiffUtil.set(testModeRecyclerAdapter, modeStatus.data!!.map { TestModeItem(it) })
                            }
                        }
                        ResourceStatus.LOADING -> {
                        }
                        else -> {
                        }
                    }
                    // The transition starts once both states succeed or either one fails.
                    // doOnPreDraw waits until the diffed items are laid out, so the container
                    // transform sees the final layout.
                    if ((dimensions.status == ResourceStatus.SUCCESS && modeStatus.status == ResourceStatus.SUCCESS) || (dimensions.status == ResourceStatus.ERROR || modeStatus.status == ResourceStatus.ERROR)) {
                        view.doOnPreDraw {
                            startPostponedEnterTransition()
                        }
                    }
                }
            }

        // Attaches the click listener to the test-mode card view only; other holder types return
        // null and get no listener.
        adapter.addEventHook(object : ClickEventHook<TestModeItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (viewHolder as? TestModeViewHolder)?.cardView
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<TestModeItem>, item: TestModeItem) {
                // Navigation goes through the grandparent fragment's controller while mainFragment
                // is its current destination. If a parent is missing, or the destination differs
                // (for example after a quick second tap), nothing navigates and only an info line
                // is logged.
                val navController = parentFragment?.parentFragment?.findNavController()
                if (navController != null) {
                    val isOnTargetDestination = navController.currentDestination?.id == R.id.mainFragment

                    if (isOnTargetDestination) {

                        // TestConfig carries the chosen mode id, the TEST type and this screen's
                        // testId.
                        navController.navigate(
                            TestOptionsFragmentDirections.actionMainFragmentToTestFragment(
                                TestConfig(
                                    item.testModeSnapshot.testMode.id,
                                    TestConfig.Type.TEST,
                                    testId
                                )
                            )
                        )

                        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT) {
                            param(FirebaseAnalytics.Param.CONTENT_TYPE, "test_options")
                            param(FirebaseAnalytics.Param.ITEM_ID, item.testModeSnapshot.testMode.tag)
                        }
                        return
                    }
                }
                Timber.i("Trying to navigate from wrong destination")
            }
        })

        adapter.addEventHook(object : ClickEventHook<DimensionItem>() {
            override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                return (viewHolder as? DimensionViewHolder)?.card
            }

            override fun onClick(v: View, position: Int, fastAdapter: FastAdapter<DimensionItem>, item: DimensionItem) {
                // Uses this fragment's own controller and acts only while testOptionsFragment is
                // current, so taps that arrive during a navigation already under way are ignored.
                val navController = findNavController()
                val isOnTargetDestination = navController.currentDestination?.id == R.id.testOptionsFragment

                if (isOnTargetDestination) {
                    // The tapped card becomes the shared element, under the
                    // transition_to_dimension name string.
                    val sharedElement = v to getString(R.string.transition_to_dimension)

                    val extras = FragmentNavigatorExtras(sharedElement)

                    // With no group training id in the registry, the tap returns without
                    // navigating or logging.
                    val groupTrainingId = testModeRegistry.groupTrainingId?.toLong() ?: return

                    navController.navigate(
                        TestOptionsFragmentDirections.actionTestOptionsFragmentToGroupsFragment(
                            item.dimension.id, item.dimension.name, testId, groupTrainingId,
                        ), extras
                    )
                }
            }
        })
    }

    // Test modes get even ids and dimensions odd ids, so both lists share one id space.
    class TestModeItemIdProvider : DefaultIdDistributor<TestModeItem>() {
        /**
         * Example: mode id 0 gets 2 and mode id 3 gets 8.
         */
        override fun nextId(identifiable: TestModeItem): Long {
            return (identifiable.testModeSnapshot.testMode.id + 1) * 2
        }
    }

    class DimensionItemIdProvider : DefaultIdDistributor<DimensionItem>() {
        override fun nextId(identifiable: DimensionItem): Long {
            // Example: dimension id 1 gets 1 and dimension id 4 gets 7, so no dimension id can
            // equal the even id of a test mode.
            return (identifiable.dimension.id * 2) - 1
        }
    }

    companion object {
        private const val OPTION_SPAN_COUNT = 6
    }
}
