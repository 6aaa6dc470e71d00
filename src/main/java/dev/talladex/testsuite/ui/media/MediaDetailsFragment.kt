/*
 * Shows one media image full screen with a shared-element enter animation. The animation is
 * postponed in onViewCreated and released only after the view model's media LiveData reports a
 * terminal status. By then the image has been loaded from internal storage or, failing that, from
 * the bundled assets. Tapping the image slides the app bar in or out.
 */
package dev.talladex.testsuite.ui.media

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import app.common.core.databinding.FragmentMediaDetailsBinding
import app.ui.media.BaseMediaDetailsFragment
import app.ui.media.MediaDetailsFragmentArgs
import com.google.firebase.analytics.FirebaseAnalytics
import dev.talladex.testsuite.vm.media.MediaDetailsViewModel
import dev.talladex.trafficcoderu.R
import java.io.File
import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.ChangeImageTransform
import androidx.transition.ChangeTransform
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.google.android.material.transition.MaterialSharedAxis
import timber.log.Timber

class MediaDetailsFragment : BaseMediaDetailsFragment<FragmentMediaDetailsBinding>(R.layout.fragment_media_details) {
    private val navArgs by navArgs<MediaDetailsFragmentArgs>()

    private val mediaId: Long by lazy { navArgs.mediaId }

    private val viewModel by viewModels<MediaDetailsViewModel>()

    /**
     * This field is not injected here; it must be assigned before onCreate, which logs the
     * screen-view event with it.
     */
    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun bindView(view: View): FragmentMediaDetailsBinding = FragmentMediaDetailsBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Entering animates bounds, transform, clip and image matrix together over 300 ms.
        // reparentWithOverlay false keeps the moving view in its own parent instead of drawing it
        // in the overlay.
        sharedElementEnterTransition = TransitionSet().apply {
            addTransition(ChangeBounds())
            addTransition(ChangeTransform().apply { reparentWithOverlay = false })
            addTransition(ChangeClipBounds())
            addTransition(ChangeImageTransform())
            setDuration(300L)
        }
        sharedElementReturnTransition = null

        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "media")
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // The transition is held until the media LiveData reports a terminal status below; if that
        // never happens, the screen stays postponed.
        postponeEnterTransition()

        val toolbar = binding.mediaDetailsToolbar

        NavigationUI.setupWithNavController(toolbar, findNavController())

        viewModel.media.observe(viewLifecycleOwner) {
            Timber.d(it.toString())
            // Only the first status shows the media; the second one is not handled yet
            when (it.status.ordinal) {
                0 -> {
                    val key = it.data
                    if (key != null) {
                        // The key maps to filesDir/media/<key>; the leading slash is joined onto
                        // filesDir, not treated as the filesystem root.
                        var file = File(requireContext().filesDir, "/media/${key.key}")
                        if (file.exists()) {
                            binding.mediaDetailsImageView.setImageURI(file.toUri())
                        } else {
                            // Fall back to the copy bundled in the assets
                            try {
                                // use closes the asset stream. Any failure, including a missing
                                // asset, is swallowed and leaves the image view empty.
                                binding.mediaDetailsImageView.setImageBitmap(
                                    requireContext().assets.open("media/${key.key}").use { BitmapFactory.decodeStream(it) },
                                )
                            } catch (ignored: Exception) {
                            }
                        }
                    }
                }

                1 -> {
                }
            }

            if (it.status.isTerminal) {
                // Waiting for the next pre-draw lets the new image be laid out before the shared
                // element animates to it.
                view.doOnPreDraw {
                    startPostponedEnterTransition()
                }
            }
        }

        binding.mediaDetailsImageView.setOnClickListener {
            // Skips the toggle when the fragment is leaving or has no view, since the toggle
            // changes views inside it.
            if (!isRemoving && activity != null && !isDetached && isAdded && this@MediaDetailsFragment.view != null) {
                // Animate the app bar while toggling its visibility
                TransitionManager.beginDelayedTransition(
                    binding.coordinator,
                    MaterialSharedAxis(
                        MaterialSharedAxis.Y,
                        binding.mediaDetailsAppBarLayout.visibility == View.VISIBLE,
                    ).apply {
                        addTarget(binding.mediaDetailsAppBarLayout)
                    },
                )
                // The shared-axis direction is forward while the bar is visible, so hiding and
                // showing play opposite motions. INVISIBLE keeps the bar's space, so the content
                // below does not shift.
                binding.mediaDetailsAppBarLayout.visibility = if (binding.mediaDetailsAppBarLayout.visibility == View.VISIBLE) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }
        }
    }
}
