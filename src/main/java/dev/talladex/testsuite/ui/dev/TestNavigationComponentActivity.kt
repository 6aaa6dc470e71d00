/*
 * Developer screen that fills a TestNavigationRecyclerView with 50 nodes, selects one, and marks
 * the first three with three different QuestionResult values. The binding is built lazily from its
 * own inflation of the layout, and onCreate makes that inflated root the content view, so the lazy
 * block runs on first access there. One second after onCreate, an AutoAnswerTask built with this
 * activity is posted to the main thread.
 */
package dev.talladex.testsuite.ui.dev

import app.test.state.QuestionResult
import app.ui.base.BaseActivity
import app.ui.binding.NavigationRecyclerBinding
import app.ui.test.AutoAnswerTask

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.constraintlayout.widget.ConstraintLayout

import dev.talladex.testsuite.ui.view.TestNavigationRecyclerView
import dev.talladex.trafficcoderu.R

class TestNavigationComponentActivity : BaseActivity(
    R.layout.activity_test_navigation_component
) {
    val binding: NavigationRecyclerBinding by lazy {
        // Inflated without a parent so the root can become the content view; the cast below needs
        // that root to be a ConstraintLayout.
        val layout = layoutInflater.inflate(R.layout.activity_test_navigation_component, null, false)
        val recyclerView = layout.findViewById<TestNavigationRecyclerView>(R.id.testNavigationRecyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " +
                    layout.resources.getResourceName(R.id.testNavigationRecyclerView)
            )
        NavigationRecyclerBinding(layout as ConstraintLayout, recyclerView)
    }

    companion object {
        const val INITIAL_VALUE: Int = 0
    }

    /**
     * Node selected in onCreate; with the default 3, the selection falls on the first node that
     * gets no result below.
     */
    @JvmField var currentIndex: Int = 3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootView)

        // The count is set before any node is selected or marked, so indexes 0 to 3 used below
        // fall inside the 50 nodes.
        binding.recyclerView.setNodesCount(50)

        binding.recyclerView.selectNode(currentIndex)

        binding.recyclerView.setNodeAnswerResult(
            index = 0,
            questionResult = QuestionResult.VISITED_UNANSWERED
        )
        binding.recyclerView.setNodeAnswerResult(
            index = 1,
            questionResult = QuestionResult.ANSWERED_CORRECT
        )
        binding.recyclerView.setNodeAnswerResult(
            index = 2,
            questionResult = QuestionResult.ANSWERED_INCORRECT
        )

        // Posted through a main-looper Handler with a 1000 ms delay, so the task runs after
        // onCreate has returned.
        Handler(Looper.getMainLooper()).postDelayed(
            AutoAnswerTask(
                this,
            ),
            1000
        )
    }
}
