/*
 * Placeholder ConstraintLayout that inflates view_error into itself and shows an error message
 * from either a string resource or runtime text. The text view is found once at construction and
 * held in an IconTextCopyBinding, and both setText overloads write to that one view.
 */
package dev.talladex.testsuite.ui.common.placeholder

import app.ui.binding.IconTextCopyBinding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.mikepenz.iconics.view.IconicsTextView

import dev.talladex.trafficcoderu.R

class ErrorView
constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

    private val binding: IconTextCopyBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_error, this)
        // A layout without errorTextView makes construction throw, with the missing ID's resource
        // name in the message.
        val textView = findViewById<IconicsTextView>(R.id.errorTextView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.errorTextView)
            )
        binding = IconTextCopyBinding(this, textView)
    }

    fun setText(@StringRes id: Int) {
        binding.textView.setText(id)
    }

    // Takes runtime text such as a message built elsewhere; null leaves the text view empty.
    fun setText(text: String?) {
        binding.textView.text = text
    }
}
