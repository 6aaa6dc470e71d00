/*
 * Fragment form of the markdown screen. Hilt injects analytics and Markwon, and onCreate logs a
 * screen-view event named markdown. Once the view exists, the string resource named by the
 * navigation arguments is rendered into the bound text view.
 */
package dev.talladex.testsuite.ui.markdown

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.common.core.databinding.FragmentMarkdownBinding
import app.ui.markdown.BaseMarkdownFragment
import app.ui.markdown.MarkdownFragmentArgs
import io.noties.markwon.Markwon
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dev.talladex.trafficcoderu.R
import javax.inject.Inject

@AndroidEntryPoint
class MarkdownFragment : BaseMarkdownFragment<FragmentMarkdownBinding>(R.layout.fragment_markdown) {
    private val navArgs by navArgs<MarkdownFragmentArgs>()

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var markwon: Markwon

    override fun createBinding(view: View): FragmentMarkdownBinding = FragmentMarkdownBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "markdown")
        // Hilt injects the fields before onCreate runs, so firebaseAnalytics is ready here.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Reading navArgs here means the fragment must be opened with a textResId argument.
        markwon.setMarkdown(binding.textView, getString(navArgs.textResId))
    }
}
