/*
 * Shows a horizontal strip of question nodes backed by FastAdapter. Each node wraps a
 * NavigationModel whose index doubles as its stable identifier. selectedPosition mirrors the model
 * flagged isCurrent. selectNode and setNodeAnswerResult mutate models in place and notify single
 * items. submitList and setNodesCount instead replace the list through DiffUtil, and the view
 * posts a scroll to the current node when it changes.
 */
package dev.talladex.testsuite.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.test.state.QuestionResult
import app.ui.navigation2.NavigationItemClickHandler
import app.ui.navigation2.NavigationItemViewHolder
import app.ui.navigation2.ScrollToPositionTask
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.items.AbstractItem
import dev.talladex.trafficcoderu.R

class TestNavigationRecyclerView(context: Context, attrs: AttributeSet?) : RecyclerView(
	context,
	attrs,
	R.attr.recyclerViewStyle
) {
	private val itemAdapter = ItemAdapter<TestNavigationItem>()
	private val fastAdapter: FastAdapter<TestNavigationItem> = FastAdapter.with(itemAdapter)
	/**
	 * Set to -1 when no node is current; notifyItemsChanged relies on it being a valid position
	 * whenever it is called.
	 */
	private var selectedPosition = -1
	@JvmField val nodeList: MutableList<NavigationNode> = ArrayList()
	private val itemTestNavigationWidthPx: Int by lazy {
		resources.getDimensionPixelOffset(R.dimen.item_test_navigation_width)
	}
	private val spacing4Px: Int by lazy {
		resources.getDimensionPixelOffset(R.dimen.spacing_4)
	}

	init {
		setHasFixedSize(true)
		fastAdapter.addEventHook(NavigationItemClickHandler(this))
		(itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
		layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
			// Falls back to extra layout space on both sides when none is requested
			override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
				super.calculateExtraLayoutSpace(state, extraLayoutSpace)
				// Zero means nothing was requested for that side, so one view width is laid out
				// beyond each edge, keeping nearby nodes bound while scrolling.
				if (extraLayoutSpace[0] == 0) {
					extraLayoutSpace[0] = width
				}
				if (extraLayoutSpace[1] == 0) {
					extraLayoutSpace[1] = width
				}
			}
		}
		adapter = fastAdapter
	}

	interface NavigationNode

	/**
	 * Only runs when the count differs. Existing indices keep their questionId, result and flag.
	 * New indices get questionId 0, VISITED_UNANSWERED and no flag. Growing 3 nodes to 5 adds
	 * indices 3 and 4 this way, and shrinking with node 4 selected to 3 nodes resets
	 * selectedPosition to -1.
	 */
	fun setNodesCount(count: Int) {
		if (itemAdapter.adapterItemCount != count) {
			val nodes = ArrayList<TestNavigationItem>(count)
			for (index in 0 until count) {
				val model = if (index < itemAdapter.adapterItemCount) itemAdapter.getAdapterItem(index).testNavigationModel else NavigationModel(index, 0L, QuestionResult.NOT_VISITED, false, false)
				nodes.add(
					TestNavigationItem(
						NavigationModel(
							index,
							model.questionId,
							if (index < itemAdapter.adapterItemCount) model.answerResult else QuestionResult.VISITED_UNANSWERED,
							selectedPosition == index,
							model.isFlagged
						)
					)
				)

			}
			FastAdapterDiffUtil.set(
				itemAdapter,
				nodes
			)
			if (selectedPosition >= itemAdapter.adapterItemCount) {
				selectedPosition = -1
			}
		}
	}

	@JvmOverloads
	fun selectNode(
		position: Int,
		scrollToNode: Boolean = true
	) {
		// The old node must be notified before selectedPosition moves, because notifyItemsChanged
		// reads that field.
		if (selectedPosition != -1) {
			itemAdapter.getAdapterItem(
				selectedPosition
			).testNavigationModel.isCurrent = false
			notifyItemsChanged()
		}
		itemAdapter.getAdapterItem(
			position
		).testNavigationModel.isCurrent = true
		selectedPosition = position
		notifyItemsChanged()
		if (scrollToNode) {
			post(ScrollToPositionTask(selectedPosition, this))
		}
	}

	/**
	 * Changes the model in place and rebinds just that node, with no diff pass.
	 */
	fun setNodeAnswerResult(
		index: Int,
		questionResult: QuestionResult
	) {
		itemAdapter.getAdapterItem(index).testNavigationModel.answerResult =
			questionResult
		fastAdapter.notifyAdapterItemChanged(
			itemAdapter.getGlobalPosition(index)
		)
	}

	/**
	 * Shows one node per model; changed nodes are rebound and the current one is scrolled to.
	 */
	fun submitList(models: List<NavigationModel>) {
		FastAdapterDiffUtil.set(itemAdapter, models.map { TestNavigationItem(it) })
		// Gives -1 when no model is current; a scroll is posted only when the current position
		// actually moves, so repeated submits stay still.
		val currentPosition = models.indexOfFirst { it.isCurrent }
		if (currentPosition != selectedPosition) {
			selectedPosition = currentPosition
			if (currentPosition != -1) {
				post(ScrollToPositionTask(currentPosition, this))
			}
		}
	}

	fun notifyItemsChanged() {
		fastAdapter.notifyAdapterItemChanged(
			itemAdapter.getGlobalPosition(selectedPosition)
		)
	}

	class TestNavigationItem(@JvmField val testNavigationModel: NavigationModel) :
		AbstractItem<RecyclerView.ViewHolder>() {
		override val type: Int
			get() = R.id.itemTestNavigationId

		override fun getViewHolder(v: View): RecyclerView.ViewHolder {
			return NavigationItemViewHolder(
				v
			)
		}

		override val layoutRes: Int
			get() = R.layout.layout_item_test_navigation

		/**
		 * Equal when the wrapped models are equal field by field, so DiffUtil rebinds a node
		 * whenever its result, current flag or flagged mark changes.
		 */
		override fun equals(other: Any?): Boolean {
			if (this !== other) {
				return other is TestNavigationItem && testNavigationModel == other.testNavigationModel
			}
			return true
		}

		override fun hashCode(): Int {
			return testNavigationModel.hashCode()
		}

		override fun toString(): String {
			return "TestNavigationItem(testNavigationModel=" + testNavigationModel + ")"
		}

		/**
		 * The identifier is the index, so DiffUtil matches nodes by position and compares content
		 * through equals.
		 */
		init {
			identifier =
				testNavigationModel.index.toLong()
		}
	}

	/**
	 * Every field takes part in equals and hashCode, including the var fields that selectNode and
	 * setNodeAnswerResult change in place.
	 */
	data class NavigationModel(
		@JvmField val index: Int,
		@JvmField val questionId: Long,
		@JvmField var answerResult: QuestionResult,
		@JvmField var isCurrent: Boolean,
		@JvmField var isFlagged: Boolean
	)
}
