/*
 * Shows the groups of one test mode in a grid and opens a group's test when its card is tapped.
 * Two ViewModel LiveData drive the screen: groups fill a FastAdapter through diffing and toggle
 * the empty and error placeholders, and dimension sets the grid's span count. Groups reload on
 * every onResume, and the shared-element enter transition is postponed in onViewCreated until the
 * groups status is terminal. Args, test mode ID and ViewModel are resolved lazily on first use,
 * and a screen-view analytics event is logged once per fragment creation.
 */
package dev.talladex.testsuite.ui.group

import app.core.resource.ResourceStatus
import app.ui.binding.PlaceholderRecyclerBinding
import timber.log.Timber
import app.ui.group.GroupsFragmentArgs
import app.ui.group.InjectableFragment
import app.ui.group.adapter.GroupItem
import app.ui.group.adapter.GroupViewHolder

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.transition.MaterialArcMotion
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.listeners.ClickEventHook

import dagger.hilt.android.AndroidEntryPoint

import dev.talladex.testsuite.domain.args.TestConfig
import dev.talladex.testsuite.ui.common.placeholder.EmptyView
import dev.talladex.testsuite.ui.common.placeholder.ErrorView
import dev.talladex.testsuite.vm.group.GroupsViewModel
import dev.talladex.trafficcoderu.R

import java.io.Serializable

import javax.inject.Inject

@AndroidEntryPoint
class GroupsFragment : InjectableFragment<PlaceholderRecyclerBinding>(
    R.layout.fragment_groups
) {

    /**
     * Throws NullPointerException whenever viewBinding is null, so read it only while the fragment
     * has a view.
     */
    private val binding: PlaceholderRecyclerBinding
        get() = viewBinding!!

    /**
     * Parsed on first access; requireArguments throws IllegalStateException if the fragment was
     * created without arguments.
     */
    private val argsLazy = lazy { GroupsFragmentArgs.fromBundle(requireArguments()) }
    private val args: GroupsFragmentArgs
        get() = argsLazy.value

    /**
     * Read once from args, then reused, including inside the click handler.
     */
    private val testModeIdLazy = lazy { args.testModeId }
    private val testModeId: Long
        get() = testModeIdLazy.value

    private val viewModelLazy = viewModels<GroupsViewModel>()
    private val viewModel: GroupsViewModel
        get() = viewModelLazy.value

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    /**
     * Each placeholder and the recycler are required, and a missing ID fails with its resource
     * name; the cast needs the layout root to be a ConstraintLayout.
     */
    override fun bind(view: View): PlaceholderRecyclerBinding {
        val emptyView = view.findViewById<EmptyView>(R.id.emptyView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.emptyView)
            )
        val errorView = view.findViewById<ErrorView>(R.id.errorView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.errorView)
            )
        val recyclerView = view.findViewById<RecyclerView>(R.id.groupsRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.groupsRecyclerView)
            )
        return PlaceholderRecyclerBinding(view as ConstraintLayout, emptyView, errorView, recyclerView)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enter morph runs 300 ms from colorSurface to colorBackground; both ends use the card
        // corner radius, so only bounds and color change.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.mainFragmentContainerView
            duration = 300
            startShapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius)
                    .toFloat())

            endShapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius)
                    .toFloat())
            startContainerColor = y0.f.c.b0.l.AppHelpers.themeColor(requireContext(), R.attr.colorSurface)
            endContainerColor = y0.f.c.b0.l.AppHelpers.themeColor(requireContext(), android.R.attr.colorBackground)
            setPathMotion(MaterialArcMotion())
        }
        // Return morph mirrors the enter one with the colors swapped and a shorter 250 ms
        // duration.
        sharedElementReturnTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.mainFragmentContainerView
            duration = 250
            startShapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius)
                    .toFloat())

            endShapeAppearanceModel = ShapeAppearanceModel()
                .withCornerSize(resources.getDimensionPixelOffset(R.dimen.default_card_corner_radius)
                    .toFloat())
            startContainerColor = y0.f.c.b0.l.AppHelpers.themeColor(requireContext(), android.R.attr.colorBackground)
            endContainerColor = y0.f.c.b0.l.AppHelpers.themeColor(requireContext(), R.attr.colorSurface)
            setPathMotion(MaterialArcMotion())
        }

        // Logged in onCreate, so it fires once per fragment instance, not again when only the view
        // is recreated or the fragment resumes.
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "groups")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onDestroyView() {
        // Cleared before super.onDestroyView, while the binding still reads from the live view, so
        // the RecyclerView drops its reference to this view's adapter.
        binding.recyclerView.adapter = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to this screen reloads the list; results reach the
        // observers set up in onViewCreated.
        viewModel.loadGroups()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Held until the groups observer sees a terminal status, so the animation starts with the
        // list laid out; if no terminal status arrives, the transition stays postponed.
        postponeEnterTransition()

        val itemAdapter: ItemAdapter<GroupItem> = ItemAdapter.items()
        val fastAdapter: FastAdapter<GroupItem> = FastAdapter.with(itemAdapter)

        binding.recyclerView.run {
            setHasFixedSize(true)

            adapter = fastAdapter
            // Starts with one column; the dimension observer replaces spanCount later.
            layoutManager = GridLayoutManager(requireContext(), 1)

            fastAdapter.addEventHook(object : ClickEventHook<GroupItem>() {
                // Only GroupViewHolder cards get the click listener; any other holder returns null
                // and is not hooked.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? =
                    (viewHolder as? GroupViewHolder)?.cardView

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<GroupItem>,
                    item: GroupItem
                ) {
                    // The NavController comes from the grandparent fragment, and navigation
                    // happens only while its current destination is mainFragment; from any other
                    // destination the tap is only logged.
                    val navController = parentFragment?.parentFragment?.findNavController()
                    if (navController != null && navController.currentDestination?.id == R.id.mainFragment) {
                        val testConfig = TestConfig(
                            testModeId = testModeId,
                            type = TestConfig.Type.GROUP,
                            id = item.group.id
                        )
                        val arguments = Bundle()
                        // Picks putParcelable or putSerializable from TestConfig's runtime type,
                        // stores the config under the key testConfig, and throws
                        // UnsupportedOperationException if TestConfig is neither.
                        if (Parcelable::class.java.isAssignableFrom(TestConfig::class.java)) {
                            arguments.putParcelable("testConfig", testConfig as Parcelable)
                        } else {
                            if (!Serializable::class.java.isAssignableFrom(TestConfig::class.java)) {
                                throw UnsupportedOperationException(
                                    TestConfig::class.java.name +
                                        " must implement Parcelable or Serializable or must be an Enum."
                                )
                            }
                            arguments.putSerializable("testConfig", testConfig as Serializable)
                        }
                        navController.navigate(R.id.action_mainFragment_to_testFragment, arguments, null, null)
                        return
                    }

                    Timber.i("Trying to navigate from wrong destination")
                }
            })
        }

        viewModel.dimension.observe(viewLifecycleOwner) { dimension ->
            Timber.d(dimension.toString())

            // Only SUCCESS changes the grid; loading and error keep the current span count.
            when (dimension.status) {
                ResourceStatus.SUCCESS -> {
                    // SUCCESS is expected to carry data; a null here throws.
                    val dimension = dimension.data!!

                    val columnMultiplier = resources.getInteger(R.integer.span_multiplier_groups)

                    Timber.d("Column multiplier: $columnMultiplier")

                    // Clamped to at least one column: columnCount 3 with multiplier 2 gives 6,
                    // while columnCount 0 gives 0 and becomes 1.
                    val columnCount =
                        (dimension.columnCount * columnMultiplier).let { if (it < 1) 1 else it }

                    Timber.d("Column count: $columnCount")

                    (binding.recyclerView.layoutManager as GridLayoutManager).spanCount = columnCount
                }
                else -> {
                }
            }
        }

        viewModel.groups.observe(viewLifecycleOwner) { groups ->
            Timber.d(groups.toString())

            when (groups.status) {
                ResourceStatus.SUCCESS -> {
                    // As with dimension, SUCCESS must carry a non-null list, or the assertion
                    // throws.
                    val groups = groups.data!!

                    // Diffing against the current items updates only what changed instead of
                    // replacing the whole list.
                    FastAdapterDiffUtil.set(
                        itemAdapter,
                        groups.map { group ->
                            GroupItem(
                                group,
                            )
                        }
                    )

                    binding.emptyView.isVisible = groups.isEmpty()
                    binding.errorView.isVisible = false
                }
                ResourceStatus.ERROR -> {
                    binding.emptyView.isVisible = false

                    // The error placeholder appears only when nothing has been loaded yet, so a
                    // failed reload keeps the earlier list on screen without it.
                    binding.errorView.isVisible = itemAdapter.adapterItemCount == 0
                }
                ResourceStatus.LOADING -> {
                    // While loading, both placeholders are hidden and any items already shown stay
                    // visible.
                    binding.emptyView.isVisible = false
                    binding.errorView.isVisible = false
                }
            }

            // Any terminal status, error included, releases the transition postponed at the start
            // of onViewCreated.
            if (groups.status.isTerminal) {
                startPostponedEnterTransition()
            }
        }
    }
}
