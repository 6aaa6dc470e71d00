/*
 * Shows a test checkpoint screen with two buttons, one to restore a checkpoint and one to start
 * over, and logs a screen-view event when the fragment is created. Its TestViewModel is scoped to
 * the grandparent fragment, so other fragments using that owner share one instance. App bar offset
 * changes are forwarded to a DebouncedPoster together with the root layout.
 */
package dev.talladex.testsuite.ui.test

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.common.databinding.FragmentTestCheckpointBinding
import app.test.hilt.TestCheckpointFragmentBase
import app.ui.navigation2.DebouncedPoster
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.mikepenz.iconics.IconicsDrawable
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial
import dev.talladex.testsuite.vm.test.TestViewModel
import dev.talladex.trafficcoderu.R
import javax.inject.Inject
import unnamed.CheckpointClickListener

class TestCheckpointFragment : TestCheckpointFragmentBase<FragmentTestCheckpointBinding>(
    R.layout.fragment_test_checkpoint
), AppBarLayout.OnOffsetChangedListener {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val appBarListener = DebouncedPoster()

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // This runs on every offset change, and each call hands the root layout to postOnce.
        appBarListener.postOnce(binding.rootConstraintLayout)
    }

    override fun createBinding(view: View) = FragmentTestCheckpointBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics.logEvent(
            FirebaseAnalytics.Event.SCREEN_VIEW,
            Bundle().apply {
                putString(FirebaseAnalytics.Param.SCREEN_NAME, "test_checkpoint")
            }
        )
    }

    /**
     * requireParentFragment throws if this fragment has no parent; the lazy delegate looks it up
     * only on first access.
     */
    private val navHostFragment by lazy { requireParentFragment() }

    /**
     * The owner is the parent's parent, so the call needs two levels of nesting and throws
     * otherwise.
     */
    @JvmField val viewModel: Lazy<TestViewModel> = viewModels(
        ownerProducer = { navHostFragment.requireParentFragment() }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.restoreCheckpointButton.icon = IconicsDrawable(requireContext()).apply {
            icon = GoogleMaterial.Icon.gmd_timeline
        }
        binding.startOverButton.icon = IconicsDrawable(requireContext()).apply {
            icon = GoogleMaterial.Icon.gmd_undo
        }
        // Both buttons share one listener type and differ only by the index, 0 or 1, given with
        // the fragment.
        binding.startOverButton.setOnClickListener(CheckpointClickListener(0, this))
        binding.restoreCheckpointButton.setOnClickListener(CheckpointClickListener(1, this))
    }
}

// The checkpoint screen's views under the names this screen reads
private val FragmentTestCheckpointBinding.rootConstraintLayout get() = container
/**
 * The restore button is the binding's first button and start over is its second.
 */
private val FragmentTestCheckpointBinding.restoreCheckpointButton get() = firstButton
private val FragmentTestCheckpointBinding.startOverButton get() = secondButton
