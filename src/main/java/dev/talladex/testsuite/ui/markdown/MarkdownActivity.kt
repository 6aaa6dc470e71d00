/*
 * Renders a markdown string resource full screen. onCreate sets the inflated layout, themes the
 * navigation bar from the preference store, enables the up arrow and hands the string named by the
 * navigation arguments to Markwon. Up presses go to the back dispatcher.
 */
package dev.talladex.testsuite.ui.markdown

import android.os.Bundle
import android.view.MenuItem
import androidx.navigation.navArgs
import app.common.core.databinding.ActivityMarkdownBinding
import app.preferences.PreferenceStore
import app.ui.markdown.BaseMarkdownActivity
import app.ui.markdown.MarkdownActivityArgs
import app.ui.appearance.SystemBarsHelper
import io.noties.markwon.Markwon

class MarkdownActivity : BaseMarkdownActivity() {
    private val binding by lazy { ActivityMarkdownBinding.inflate(layoutInflater, null, false) }

    private val navArgs by navArgs<MarkdownActivityArgs>()
    /**
     * Both markwon and sharedPreferencesManager must be assigned before onCreate, which reads
     * them; an unset one throws UninitializedPropertyAccessException.
     */
    lateinit var markwon: Markwon

    lateinit var sharedPreferencesManager: PreferenceStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val themeProvider = SystemBarsHelper.createThemeProvider(sharedPreferencesManager)
        SystemBarsHelper.applyNavigationBarTheme(
            this,
            themeProvider,
            window,
        )

        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        markwon.setMarkdown(binding.textView, getString(navArgs.textResId))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
