/*
 * Describes one selectable answer row for the FastAdapter list. It carries the answer and the
 * display flags that AnswerViewHolder reads in bindView to choose the card color and hint. The
 * type ID and layout tell the adapter which view to inflate, and getViewHolder wraps the inflated
 * view.
 */
package app.ui.test.adapter.answer

import android.view.View
import app.domain.Answer
import com.mikepenz.fastadapter.items.AbstractItem
import dev.talladex.trafficcoderu.R

class ChoiceAnswerItem(
	val answer: Answer,
	val showResult: Boolean,
	val isPreselectEnabled: Boolean,
	val hint: String?
) : AbstractItem<AnswerViewHolder>() {

	override val type get() = R.id.singleChoiceNumberGenericAnswerItemId

	override val layoutRes get() = R.layout.layout_item_answer_single_number_generic

	override fun getViewHolder(v: View) = AnswerViewHolder(v)

	/**
	 * Equality uses super plus answer and showResult; isPreselectEnabled and hint are not compared.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (javaClass != other?.javaClass) return false
		if (!super.equals(other)) return false

		other as ChoiceAnswerItem

		if (answer != other.answer) return false
		if (showResult != other.showResult) return false

		return true
	}

	/**
	 * Hashes the same fields that equals compares, so items that are equal share a hash.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode()
		result = 31 * result + answer.hashCode()
		result = 31 * result + showResult.hashCode()
		return result
	}
}
