/*
 * Shows the test preparation screen: a hint text bound to TestViewModel's stage state, and a start
 * button that calls startOver. The view model is scoped to the fragment that owns this screen's
 * nav host, so its state belongs to that fragment and not to this screen. Each app bar offset
 * change hands the scroll view to a DebouncedPoster.
 */
package dev.talladex.testsuite.ui.test

import dev.talladex.testsuite.databinding.FragmentTestPrepareBinding
import app.test.hilt.TestPrepareFragmentBase
import app.test.state.PrepareState
import app.ui.navigation2.DebouncedPoster
import dev.talladex.trafficcoderu.R
import dev.talladex.testsuite.vm.test.TestViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels

import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import javax.inject.Inject

class TestPrepareFragment : TestPrepareFragmentBase<FragmentTestPrepareBinding>(R.layout.fragment_test_prepare),
    AppBarLayout.OnOffsetChangedListener {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val navHostFragment by lazy {
        requireParentFragment()
    }

    /**
     * Resolved lazily through the parent chain; using it before this fragment sits under two
     * parent fragments throws.
     */
    private val viewModel: TestViewModel by viewModels({ navHostFragment.requireParentFragment() })

    private val scrollHelper = DebouncedPoster()

    override fun createBinding(view: View): FragmentTestPrepareBinding = FragmentTestPrepareBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "test_prepare")
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Called for every offset step while the app bar moves; the scroll view is passed to the
        // poster on each call.
        scrollHelper.postOnce(binding.rootNestedScrollView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.startTestButton.setOnClickListener {
            viewModel.startOver()
        }

        viewModel.stageState.observe(viewLifecycleOwner) {
            // Only a PrepareState updates the hint; any other stage leaves the text as it was.
            when (it) {
                is PrepareState -> {
                    binding.startTestHintTextView.text = it.body
                }
            }
        }
    }
}

// The preparation screen's views under the names this screen reads
private val FragmentTestPrepareBinding.rootNestedScrollView get() = scrollView
private val FragmentTestPrepareBinding.startTestButton get() = button
private val FragmentTestPrepareBinding.startTestHintTextView get() = textView
