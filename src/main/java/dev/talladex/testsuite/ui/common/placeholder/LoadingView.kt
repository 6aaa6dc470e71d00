/*
 * Placeholder ConstraintLayout that inflates view_loading into itself, pairing a circular progress
 * indicator with a text label. Both views are required at construction and kept together in a
 * ProgressLabelBinding. Callers can change only the label; the indicator stays as the layout
 * inflated it.
 */
package dev.talladex.testsuite.ui.common.placeholder

import app.ui.binding.ProgressLabelBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.progressindicator.CircularProgressIndicator

import dev.talladex.trafficcoderu.R

class LoadingView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: ProgressLabelBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_loading, this)
        val progressBar = findViewById<CircularProgressIndicator>(R.id.loadingProgressBar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.loadingProgressBar)
            )
        // Checked after the progress bar, so a layout missing both views reports the progress
        // bar's ID.
        val label = findViewById<TextView>(R.id.loadingTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.loadingTextView)
            )
        binding = ProgressLabelBinding(this, progressBar, label)
    }

    // Only the label changes; the progress indicator is left untouched.
    fun setText(@StringRes id: Int) {
        binding.label.setText(id)
    }
}
