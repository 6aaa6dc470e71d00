/*
 * Binds one numbered answer card in a FastAdapter list. The constructor gathers the card's child
 * views into a binding and resolves its four surface colors once. bindView then picks a color from
 * the item's result and selection flags, sets the answer text and list number, and shows an
 * optional hint under a bold title. The card's growth is animated only on the bind where the hint
 * first appears, and unbindView clears the content image.
 */
package app.ui.test.adapter.answer

import android.animation.LayoutTransition
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ui.binding.ContentBinding
import app.databinding.LayoutItemAnswerSingleNumberGenericBinding
import com.google.android.material.card.MaterialCardView
import dev.talladex.trafficcoderu.R
import com.mikepenz.fastadapter.FastAdapter

class AnswerViewHolder(itemView: View) : FastAdapter.ViewHolder<ChoiceAnswerItem>(itemView) {
	
	private val binding: LayoutItemAnswerSingleNumberGenericBinding
	private val card: MaterialCardView
	private val numberText: TextView
	private val contentText: TextView
	private val hintText: TextView
	@ColorInt private val defaultColor: Int
	@ColorInt private val correctColor: Int
	@ColorInt private val incorrectColor: Int
	@ColorInt private val currentColor: Int
	// The view an answer's click hook listens on
	@JvmField val clickView: View = itemView

	/**
	 * Child views are looked up by ID instead of inflating a binding. A missing view aborts with
	 * the same exception a generated binding would throw.
	 */
	init {
		val cardView = itemView as MaterialCardView
		val answerLayout =
			itemView.findViewById<ConstraintLayout>(R.id.answerConstraintLayout)
				?: missing(itemView, R.id.answerConstraintLayout)
		val number = itemView.findViewById<TextView>(R.id.answerNumberTextView)
				?: missing(itemView, R.id.answerNumberTextView)
		val content = itemView.findViewById<View>(R.id.contentView)
				?: missing(itemView, R.id.contentView)
		val bindingContent: ContentBinding = ContentBinding.bind(content)
		val hintView = itemView.findViewById<TextView>(R.id.hintContentTextView)
				?: missing(itemView, R.id.hintContentTextView)
		binding = LayoutItemAnswerSingleNumberGenericBinding(cardView, cardView, answerLayout, number, bindingContent, hintView)

		card = binding.answerCardView
		contentText = binding.contentView.contentTextView
		hintText = binding.hintContentTextView
		numberText = binding.answerNumberTextView

		// colorSurface is a theme attribute, so it is first resolved to a resource ID; the other
		// three colors are fixed resources.
		val typedValue = TypedValue()
		itemView.getContext().theme.resolveAttribute(R.attr.colorSurface, typedValue, true)
		defaultColor = ContextCompat.getColor(itemView.getContext(), typedValue.resourceId)
		correctColor = ContextCompat.getColor(itemView.getContext(), R.color.correctSurfaceColor)
		incorrectColor = ContextCompat.getColor(itemView.getContext(), R.color.incorrectSurfaceColor)
		currentColor = ContextCompat.getColor(itemView.getContext(), R.color.currentSurfaceColor)

		(contentText.layoutParams as ConstraintLayout.LayoutParams).apply {
			width = ViewGroup.LayoutParams.MATCH_PARENT
			contentText.layoutParams = this
		}

		// Only CHANGING transitions get the eased interpolator, and bindView turns that type on or
		// off on each bind.
		card.layoutTransition.apply {
			setDuration(250)
			setInterpolator(LayoutTransition.CHANGING, AccelerateDecelerateInterpolator())
		}
	}

	override fun bindView(item: ChoiceAnswerItem, payloads: List<Any>) {
		val answer = item.answer
		val selected = item.isSelected
		// When results are shown, a correct answer is always marked correct, a selected wrong one
		// is marked incorrect, and the rest stay default. When results are not shown, only a
		// selected answer with preselect enabled gets the current color.
		card.setCardBackgroundColor(
			if (item.showResult) {
				if (answer.isCorrect) correctColor else if (selected) incorrectColor else defaultColor
			} else {
				if (selected) {
					if (item.isPreselectEnabled) currentColor else defaultColor
				} else {
					defaultColor
				}
			}
		)

		contentText.setTypeface(null, Typeface.NORMAL)
		card.setEnabled(item.isEnabled)

		contentText.setText(answer.body)
		binding.contentView.contentImageView.setVisibility(View.GONE)
		// Numbers answers from 1 within this item's section. For example, layoutPosition 3 with
		// one item before the section gives 3 - 1 + 1, shown as "3.".
		numberText.setText("${layoutPosition - FastAdapter.getFromHolderTag<ChoiceAnswerItem>(this)!!.getPreItemCount(layoutPosition) + 1}.")

		// Animates only when a hint arrives on a hidden hint view. Rebinding a hint that is
		// already visible, or binding with no hint, does not animate the size change.
		if (hintText.visibility != View.VISIBLE && item.hint != null) {           // Transition
			card.layoutTransition.apply {
				enableTransitionType(LayoutTransition.CHANGING)
			}
		} else {
			card.layoutTransition.apply {
				disableTransitionType(LayoutTransition.CHANGING)
			}
		}

		hintText.visibility = if (item.hint != null) View.VISIBLE else View.GONE
		hintText.text = item.hint?.let { hint ->
			val sb = SpannableStringBuilder()
			val spStart = sb.length
			val boldSpan = StyleSpan(Typeface.BOLD)
			sb.append(
				itemView.resources.getString(R.string.title_answer_hint).toString() +
						"\n"
			)
			// The bold span covers the title and its newline, and the hint appended after it stays
			// regular. A null hint clears the text.
			sb.setSpan(boldSpan, spStart, sb.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
			sb.append(hint)
		}
	}

	override fun unbindView(item: ChoiceAnswerItem) {
		// Releases the image so a recycled holder does not keep the previous drawable.
		binding.contentView.contentImageView.setImageDrawable(null)
	}
}

// Fails the same way a generated binding does when a required view is absent.
private fun missing(itemView: View, id: Int): Nothing {
	// Resolves the ID to its full resource name for the message.
	val resourceName = itemView.resources.getResourceName(id)
	throw NullPointerException("Missing required view with ID: $resourceName")
}
