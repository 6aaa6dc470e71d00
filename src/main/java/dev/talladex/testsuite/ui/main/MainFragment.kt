/*
 * Hosts one nav host per bottom-navigation tab in a single container, keeping only the selected
 * tab's host attached and the others detached. setupBottomNavigation builds a map from graph id to
 * host tag and hands shared mutable holders to the selection, reselection and back-stack
 * listeners. It also sends any deep link in the activity's intent to its tab and publishes the
 * active NavController through a LiveData, which both the toolbar and the back callback follow. It
 * runs once per view: from onViewCreated on a fresh start, or from onViewStateRestored after
 * recreation. The back callback asks for a second press within two seconds before leaving the
 * tests screen.
 */
package dev.talladex.testsuite.ui.main

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.ui.setupWithNavController
import app.databinding.FragmentMainBinding
import app.ui.base.BaseViewBindingFragment
import app.ui.navigation.BottomNavigationBackStackListener
import app.ui.navigation.BottomNavigationSelectionListener
import app.ui.navigation.BottomNavigationListener
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import dev.talladex.trafficcoderu.R
import kotlin.jvm.internal.Ref
import com.mikepenz.iconics.IconicsDrawable
import timber.log.Timber
import y0.f.c.b0.l.AppHelpers

class MainFragment : BaseViewBindingFragment<FragmentMainBinding>(R.layout.fragment_main) {

    /**
     * Maps each bottom menu item id to a tab so onViewCreated can pick its icon.
     */
    enum class NavTab(val resourceId: Int) {
        TESTS(R.id.tests),
        CHAPTERS(R.id.chapters),
        STATISTICS(R.id.statistics),
        SETTINGS(R.id.settings);

        companion object
    }

    /**
     * Set by the observer of the selected NavController; while it is null, the back callback
     * forwards every press.
     */
    private var navController: NavController? = null

    /**
     * Time in milliseconds of the last back press on the tests screen; 0 means there has been none
     * yet.
     */
    private var lastBackPressTime = 0L

    /**
     * Kept so that onDestroyView can unregister the same listener instance.
     */
    private var backStackListener: FragmentManager.OnBackStackChangedListener? = null

    fun setupBottomNavigation() {
        val bottomNavigationView = binding.mainBottomNavigationView
        // The position in this list sets each host's tag index. Index 0 is the first tab for back
        // handling and for becoming the primary navigation fragment.
        val bottomNavigationList = listOf(
            R.xml.tests,
            R.xml.chapters,
            R.xml.statistics,
            R.xml.settings
        )
        val fragmentManager = childFragmentManager
        val intent = requireActivity().intent

        val graphIdToTagMap = SparseArray<String>()
        val selectedNavController = MutableLiveData<NavController>()
        // Ref holders are objects, so the listeners below receive the same instances and not
        // copies of their values; an element changed through one holder is seen by everything
        // holding it.
        val firstFragmentGraphId = Ref.IntRef().apply { element = 0 }

        bottomNavigationList.forEachIndexed { index, id ->
            val tag = "bottomNavigation#$index"
            val newNavHostFragment = AppHelpers.obtainNavHostFragment(
                fragmentManager,
                tag,
                id,
                R.id.mainFragmentContainerView,
            )
            val navController = newNavHostFragment.navController
            // Comparing this graph id with selectedItemId below finds the host whose graph id
            // equals the id of the selected menu item.
            val startDestinationId = navController.graph.id
            if (index == 0) {
                firstFragmentGraphId.element = startDestinationId
            }
            graphIdToTagMap.put(startDestinationId, tag)
            // Only the host whose graph matches the selected item is attached and published.
            // commitNow applies each change before the next iteration. For example, with chapters
            // selected, index 1 is attached and indexes 0, 2 and 3 are detached.
            if (bottomNavigationView.selectedItemId == startDestinationId) {
                selectedNavController.value = newNavHostFragment.navController
                val transaction = fragmentManager.beginTransaction()
                // Op command 7 attaches the fragment
                transaction.attach(newNavHostFragment)
                if (index == 0) {
                    // The first tab's host becomes the primary navigation fragment only when it is
                    // the selected one.
                    transaction.setPrimaryNavigationFragment(newNavHostFragment)
                }
                transaction.commitNow()
            } else {
                val transaction = fragmentManager.beginTransaction()
                transaction.detach(newNavHostFragment)
                transaction.commitNow()
            }
        }

        val selectedItemTag = Ref.ObjectRef<String?>().apply {
            // This is null if no graph id matches the selected item, and isOnFirstFragment is then
            // false.
            element = graphIdToTagMap[bottomNavigationView.selectedItemId]
        }
        val firstFragmentTag = graphIdToTagMap[firstFragmentGraphId.element]
        val isOnFirstFragment = Ref.BooleanRef().apply {
            element = selectedItemTag.element == firstFragmentTag
        }

        bottomNavigationView.setOnNavigationItemSelectedListener(
            BottomNavigationSelectionListener(
                fragmentManager,
                graphIdToTagMap,
                selectedItemTag,
                firstFragmentTag,
                isOnFirstFragment,
                selectedNavController
            )
        )

        bottomNavigationView.setOnNavigationItemReselectedListener(
            BottomNavigationListener(graphIdToTagMap, fragmentManager)
        )

        // Runs after the listeners are set, so setting selectedItemId below goes through the
        // selection listener. If more than one host handles the intent, the last one's tab is the
        // one left selected.
        bottomNavigationList.forEachIndexed { index, _ ->
            val tag = "bottomNavigation#$index"
            val newNavHostFragment = AppHelpers.obtainNavHostFragment(
                fragmentManager,
                tag,
                bottomNavigationList[index],
                R.id.mainFragmentContainerView,
            )
            val navController = newNavHostFragment.navController
            val isDeepLinkHandled = navController.handleDeepLink(intent)
            if (isDeepLinkHandled &&
                bottomNavigationView.selectedItemId != navController.graph.id
            ) {
                bottomNavigationView.selectedItemId = navController.graph.id
            }
        }

        // Registers the back stack listener on the fragment manager's listener list
        fragmentManager.addOnBackStackChangedListener(
            BottomNavigationBackStackListener(
                bottomNavigationView,
                isOnFirstFragment,
                fragmentManager,
                firstFragmentTag,
                firstFragmentGraphId,
                selectedNavController
            ).also { backStackListener = it }
        )

        // Logs the observer count of the fragment's lifecycle registry
        val lifecycleRegistry = lifecycle as LifecycleRegistry

        Timber.d("${lifecycleRegistry.observerCount}")

        // Bound to viewLifecycleOwner, so the observer stops with the view. Once the owner is
        // started it receives the value set in the first loop, then each later value, and updates
        // both the field the back callback reads and the toolbar.
        selectedNavController.observe(viewLifecycleOwner) {
            navController = it
            Timber.d("New NavController: $it, destination: ${it.currentDestination}")
            binding.mainToolbar.setupWithNavController(
                it
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Added with this fragment as the lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val currentDestination = navController?.currentDestination
                when (currentDestination?.id) {
                    R.id.testsFragment -> {
                        // If the last press was less than 2000 ms ago, the press is forwarded;
                        // otherwise a prompt is shown. For example, a press at 10000 shows the
                        // prompt, and a press at 11500 is forwarded because 12000 > 11500, while a
                        // press at 12500 prompts again.
                        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                            // Disabling the callback before forwarding keeps the dispatcher from
                            // calling it again, so the press reaches the next handler; the
                            // callback is enabled again afterwards.
                            isEnabled = false
                            requireActivity().onBackPressedDispatcher.onBackPressed()
                            isEnabled = true
                        } else {
                            val coordinator = binding.mainFragmentCoordinatorLayout
                            // -1 is the short snackbar duration
                            val snackbar = Snackbar.make(
                                coordinator,
                                coordinator.resources.getText(
                                    R.string.title_exit_prompt
                                ),
                                Snackbar.LENGTH_SHORT
                            )
                            snackbar.animationMode = Snackbar.ANIMATION_MODE_SLIDE
                            snackbar.show()
                        }
                        // Updated on every press on the tests screen, whether the press was
                        // forwarded or prompted.
                        lastBackPressTime = System.currentTimeMillis()
                    }

                    else -> {
                        // Any other destination, or a null NavController, forwards the press
                        // unchanged.
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                        isEnabled = true
                    }
                }
            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun createBinding(view: View): FragmentMainBinding {
        return FragmentMainBinding.bind(view)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            setupBottomNavigation()
        }
        // Icons are set on every view creation, whatever the saved state, because the menu belongs
        // to the newly created view.
        val menu = binding.mainBottomNavigationView.menu
        for (index in 0 until menu.size()) {
            val item = menu.getItem(index)
            val itemId = item.itemId
            // first throws NoSuchElementException if a menu item's id is not one of the NavTab
            // ids, so the menu and the enum must stay in step.
            NavTab
                .values()
                .first { tab -> tab.resourceId == itemId }
                .let {
                    item.icon = IconicsDrawable(requireContext()).also { drawable ->
                        drawable.icon = (
                            when (it) {
                                NavTab.TESTS -> CommunityMaterial.Icon.cmd_collage
                                NavTab.CHAPTERS -> CommunityMaterial.Icon.cmd_book_open_page_variant
                                NavTab.STATISTICS -> GoogleMaterial.Icon.gmd_bubble_chart
                                NavTab.SETTINGS -> GoogleMaterial.Icon.gmd_settings
                            }
                        )
                        AppHelpers.setSizeDp(drawable, 24)
                    }
                }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Runs after the view state is restored, so selectedItemId already reflects the restored
        // tab when the hosts are attached or detached.
        // Without saved state, onViewCreated has set up already.
        if (savedInstanceState == null) return
        setupBottomNavigation()
    }

    /**
     * Clears the listeners set in setupBottomNavigation before the view goes, so they are no
     * longer called; the back-stack listener is removed through the instance kept in
     * backStackListener.
     */
    override fun onDestroyView() {
        binding.mainBottomNavigationView.setOnNavigationItemSelectedListener(null)
        binding.mainBottomNavigationView.setOnNavigationItemReselectedListener(null)
        backStackListener?.let { childFragmentManager.removeOnBackStackChangedListener(it) }
        super.onDestroyView()
    }
}
