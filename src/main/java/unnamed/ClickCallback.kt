/*
 * Handles a click with one of two behaviours chosen by kind, casting target and source to the
 * types that branch needs. Kind 1 logs a share analytics event and then shares a test result as
 * plain text through the system chooser. Kind 0 reads the FastAdapter and item stored as tags on a
 * RecyclerView holder's item view and forwards the click, with the holder's adapter position, to a
 * ClickEventHook. Any other kind throws NullPointerException.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.test.state.TestResults
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import dev.talladex.testsuite.ui.test.TestResultsFragment
import dev.talladex.trafficcoderu.R

// Click listener whose action is selected by kind.
class ClickCallback(
    val kind: Int,
    val target: Any?,
    val source: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            1 -> {
                val callback = source as TestResultsFragment.Holder
                val fragment = callback.fragment
                val results = target as TestResults
                val correct = results.correctAnswersCount
                val totalQ = results.totalQuestionsCount
                // The event carries an empty Bundle, so only its name is logged.
                fragment.firebaseAnalytics.logEvent("share", Bundle())
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                // Both counts go into the share template as strings, for example "18" and "20" for
                // 18 correct answers out of 20 questions.
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    fragment.getString(
                        R.string.text_results_share_body,
                        correct.toString(),
                        totalQ.toString()
                    )
                )
                shareIntent.type = "text/plain"
                // No title is passed to the chooser.
                fragment.startActivity(Intent.createChooser(shareIntent, null))
            }
            0 -> {
                val holder = source as RecyclerView.ViewHolder
                // When the tag is missing or holds another type, the as? cast yields null and the
                // click is dropped.
                val fastAdapter = holder.itemView
                    .getTag(R.id.fastadapter_item_adapter) as? FastAdapter<IItem<*>>
                fastAdapter?.let {
                    val position = it.getHolderAdapterPosition(holder)
                    // -1 is RecyclerView.NO_POSITION, which means the holder has no adapter
                    // position, and such clicks are ignored.
                    if (position != -1) {
                        val item = holder.itemView.getTag(R.id.fastadapter_item) as? IItem<*>
                        item?.let { i ->
                            @Suppress("UNCHECKED_CAST")
                            val clickListener = target as ClickEventHook<IItem<*>>
                            // view!! throws if onClick was called with a null view.
                            clickListener.onClick(view!!, position, it, i)
                        }
                    }
                }
            }
            else -> throw NullPointerException()
        }
    }
}
