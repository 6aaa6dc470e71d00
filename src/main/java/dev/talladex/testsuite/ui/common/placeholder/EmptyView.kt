/*
 * Placeholder ConstraintLayout that inflates view_empty into itself and lets callers change its
 * message with a string resource. The text view is looked up once at construction and kept in an
 * IconTextBinding, and setText writes through that binding.
 */
package dev.talladex.testsuite.ui.common.placeholder

import app.ui.binding.IconTextBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.mikepenz.iconics.view.IconicsTextView

import dev.talladex.trafficcoderu.R

class EmptyView
/**
 * Only the two-argument constructor exists, which is the one XML inflation calls; defStyleAttr is
 * fixed at 0.
 */
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: IconTextBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_empty, this)
        // Fails at construction with the resource name if view_empty lacks emptyTextView, rather
        // than later inside setText.
        val textView = findViewById<IconicsTextView>(R.id.emptyTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.emptyTextView)
            )
        binding = IconTextBinding(this, textView)
    }

    fun setText(@StringRes id: Int) {
        binding.textView.setText(id)
    }
}
