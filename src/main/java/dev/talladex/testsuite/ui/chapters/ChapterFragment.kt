/*
 * Shows a chapter as a RecyclerView list built with FastAdapter, in one of two modes. When the
 * arguments carry no chapter id, the list shows chapter cards ("chips" mode); otherwise it shows
 * the chapter's own card, its media and its child entries. The fragment observes the view model's
 * chapters LiveData, flattens each chapter into ChapterItem, MediaItem and ChildChapterItem
 * entries, and diffs them into one ItemAdapter, which an item decoration also reads to pick
 * spacing. Clicks go to viewModel.onChapterClicked, and its one-shot chapterNavigation event then
 * opens the inner chapter destination with a new ChapterConfig and title.
 */
package dev.talladex.testsuite.ui.chapters

import android.graphics.Rect
import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import io.noties.markwon.Markwon

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.logEvent

import dev.talladex.testsuite.databinding.FragmentChapterBinding
import dev.talladex.testsuite.domain.args.ChapterConfig
import app.chapter.ui.ChapterFragmentBase
import app.chapter.item.ChapterItem
import dev.talladex.testsuite.ui.base.items.ChapterViewHolder
import dev.talladex.testsuite.ui.base.items.ChildChapterItem
import dev.talladex.testsuite.ui.base.items.ChildChapterViewHolder
import dev.talladex.testsuite.ui.base.items.MediaItem
import dev.talladex.testsuite.vm.chapters.ChapterViewModel
import dev.talladex.trafficcoderu.R

import javax.inject.Inject

import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.diff.FastAdapterDiffUtil
import com.mikepenz.fastadapter.items.AbstractItem
import com.mikepenz.fastadapter.listeners.ClickEventHook
import timber.log.Timber

class ChapterFragment : ChapterFragmentBase<FragmentChapterBinding>(R.layout.fragment_chapter) {

    /**
     * Read lazily from the arguments under "chapterConfig", so the value is fixed at first access
     * for this fragment instance. When the argument is absent, chapterId is null and
     * chapterIdMissing is true.
     */
    private val chapterConfig by lazy { arguments?.getParcelable<ChapterConfig>("chapterConfig") }
    private val chapterId by lazy { chapterConfig?.chapterId }
    /**
     * This flag selects the mode for the whole screen: the spacing rules, which view takes clicks,
     * the flag passed to each ChapterItem, and which descriptor flag enables child entries.
     */
    private val chapterIdMissing by lazy { chapterId == null }

    /**
     * Used only to render a chapter title through Markdown into plain text before it is passed as
     * a navigation argument.
     */
    @Inject
    lateinit var markwon: Markwon

    /**
     * It must be set before onCreate reads it; otherwise the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val viewModel: dev.talladex.testsuite.vm.chapters.ChapterViewModel by viewModels()

    override fun createBinding(view: View): FragmentChapterBinding = FragmentChapterBinding.bind(view)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Logs a screen view every time onCreate runs, including when the fragment is recreated.
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW) {
            param(FirebaseAnalytics.Param.SCREEN_NAME, "chapter")
        }
    }

    override fun onDestroyView() {
        // Detaching the adapter before super lets the RecyclerView drop the FastAdapter, whose
        // listeners capture this fragment. The !! throws if the binding is already null here.
        binding!!.chaptersRecyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This single ItemAdapter holds items of mixed types. The diff in the chapters observer
        // writes to it, and the decoration reads it by position.
        val adapter = ItemAdapter<AbstractItem<*>>()
        // Подключение адаптера элементов к FastAdapter
        val fastAdapter = FastAdapter.with(adapter)

        with (binding!!.chaptersRecyclerView) {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    super.getItemOffsets(outRect, view, parent, state)

                    val childAdapterPosition = getChildAdapterPosition(view)
                    val childAdapterItem = adapter.getAdapterItem(childAdapterPosition)

                    // При чипсах отступ с каким-либо другим предметом снизу или сверху не нужен
                    if (chapterIdMissing) {
                        // In chips mode only the outer edges are padded with spacing_4. For three
                        // items, position 0 gets a top offset, position 2 gets a bottom offset,
                        // and position 1 gets nothing.
                        if (childAdapterPosition == 0) {
                            outRect.top = this@ChapterFragment.resources.getDimensionPixelOffset(R.dimen.spacing_4)
                        }

                        if (childAdapterPosition == adapter.adapterItemCount - 1) {
                            outRect.bottom = this@ChapterFragment.resources.getDimensionPixelOffset(R.dimen.spacing_4)
                        }
                    } else if (
                        childAdapterItem is ChapterItem || childAdapterItem is MediaItem
                    ) {
                        // In chapter mode only ChapterItem and MediaItem get offsets;
                        // ChildChapterItem rows are never spaced by this decoration.
                        if (childAdapterPosition == 0) {
                            outRect.top = this@ChapterFragment.resources.getDimensionPixelOffset(R.dimen.spacing_16)
                        } else {
                            // A top spacing_16 is added only after a ChapterItem whose body is
                            // non-null, or after any MediaItem. For example, in [ChapterItem with
                            // null body, MediaItem], the MediaItem gets no top offset, while in
                            // [ChapterItem with body, ChapterItem], the second item gets one.
                            val previousChildAdapterItem = adapter.getAdapterItem(childAdapterPosition - 1)

                            if (
                                previousChildAdapterItem is ChapterItem &&
                                (!chapterIdMissing && previousChildAdapterItem.chapter.descriptor.body != null)
                            ) {
                                outRect.top = this@ChapterFragment.resources.getDimensionPixelOffset(R.dimen.spacing_16)
                            } else if (
                                previousChildAdapterItem is MediaItem &&
                                !chapterIdMissing
                            ) {
                                outRect.top = this@ChapterFragment.resources.getDimensionPixelOffset(R.dimen.spacing_16)
                            }
                        }

                        // The bottom spacing_16 applies only when the last row is a ChapterItem or
                        // MediaItem, because this check sits inside that type branch.
                        if (childAdapterPosition == adapter.adapterItemCount - 1) {
                            outRect.bottom = this@ChapterFragment.resources.getDimensionPixelOffset(R.dimen.spacing_16)
                        }
                    }
                }
            })
            this.adapter = fastAdapter
        }

        // Обработка клика по разделу в списке
        fastAdapter.addEventHook(
            object : ClickEventHook<AbstractItem<*>>() {
                // The view returned here receives the click listener, and null means this holder
                // gets none. In chips mode the card is looked up by id on any holder; otherwise
                // only a ChapterViewHolder's clickableView is used.
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    return if (chapterIdMissing) {
                        // В режиме чипсов клик принимает карточка раздела
                        viewHolder.itemView.findViewById<View>(R.id.chapterCardMaterialCardView)
                    } else (viewHolder as? ChapterViewHolder)?.clickableView
                }

                override fun onClick(
                    view: View,
                    position: Int,
                    fastAdapter: FastAdapter<AbstractItem<*>>,
                    item: AbstractItem<*>
                ) {
                    // This cast throws ClassCastException if the clicked view belongs to an item
                    // of another type.
                    item as ChapterItem

                    viewModel.onChapterClicked(item.chapter.descriptor.descriptorId)
                }
            }
        )

        // Обработка клика по дочернему разделу
        fastAdapter.addEventHook(
            object : ClickEventHook<AbstractItem<*>>() {
                override fun onBind(viewHolder: RecyclerView.ViewHolder): View? {
                    // This hook is limited to child rows, so the cast in onClick matches the bound
                    // holder type.
                    return (viewHolder as? ChildChapterViewHolder)?.clickableView
                }

                override fun onClick(
                    view: View,
                    position: Int,
                    fastAdapter: FastAdapter<AbstractItem<*>>,
                    item: AbstractItem<*>
                ) {
                    item as ChildChapterItem

                    viewModel.onChapterClicked(item.chapterDescriptor.descriptorId)
                }
            }
        )

        binding!!.breadcrumbsTextView.setOnClickListener {
            // The breadcrumbs act as a back control, returning to the previous destination.
            findNavController().popBackStack()
        }

        viewModel.chapters.observe(
            viewLifecycleOwner,
            Observer {
                when (it.status.ordinal) {
                    // Each chapter becomes its own small list, and these lists are flattened in
                    // order. FastAdapterDiffUtil.set then diffs the result against the current
                    // items instead of replacing them all. The data!! throws if this state carries
                    // null data.
                    0 -> FastAdapterDiffUtil.set(
                        adapter,
                        it.data!!.map { chapter ->
                            val chapterListItems = mutableListOf<AbstractItem<*>>().apply {
                                // The chapter being shown (chapterId, or ROOT_CHAPTER_ID in chips
                                // mode) is dropped when it has no body. For example, with
                                // chapterId 7, chapter 7 with a null body adds no card or media,
                                // but chapter 7 with a body adds its card followed by its media.
                                val filter = chapter.descriptor.descriptorId == (chapterId ?: ChapterViewModel.ROOT_CHAPTER_ID) && chapter.descriptor.body == null

                                if (filter) {
                                    Timber.d("Chapter with ${chapter.descriptor.title} title filtered off")
                                }

                                if (filter.not()) {
                                    add(
                                        ChapterItem(
                                            chapter,
                                            chapterIdMissing
                                        )
                                    )

                                    chapter.descriptor.media?.forEach { media ->
                                        add(MediaItem(media))
                                    }
                                }
                            }

                            // Children are appended even when the chapter's own card was filtered
                            // out. They require a non-empty child list, plus showChildrenAsMenu in
                            // chips mode or showChildrenAsChapter in chapter mode.
                            val isChapterListItemEnabled =
                                chapter.childChapterDescriptors.isNotEmpty() && (chapterIdMissing && chapter.descriptor.showChildrenAsMenu || (chapterIdMissing.not() && chapter.descriptor.showChildrenAsChapter))

                            if (isChapterListItemEnabled) {
                                chapterListItems.addAll(
                                    chapter.childChapterDescriptors.map { childChapterDescriptor ->
                                        ChildChapterItem(childChapterDescriptor)
                                    }
                                )
                            }

                            chapterListItems
                        }.flatten()
                    )
                    1 -> TODO()
                }
            }
        )

        viewModel.chapterNavigation.observe(
            viewLifecycleOwner,
            Observer {
                // getContentIfNotHandled yields each event once, so re-observing after the view is
                // recreated does not navigate a second time.
                it.getContentIfNotHandled()?.let { chapterDescriptor ->
                    val childChapterId = chapterDescriptor.id
                    val chapterTitle = chapterDescriptor.title

                    findNavController().apply {
                        val args = Bundle().apply {
                            putParcelable("chapterConfig", ChapterConfig(chapterId = childChapterId))
                            // The title passes through markwon.toMarkdown and then toString() before it is
                            // stored. A null title becomes "Generic title".
                            putString("chapterTitle", if (chapterTitle != null) markwon.toMarkdown(chapterTitle).toString() else "Generic title")
                        }

                        // The action depends on where the controller is now: the chapter screen
                        // goes to the inner screen, and the inner screen goes to itself. Any other
                        // destination yields null, and no navigation happens.
                        val actionId = when (currentDestination?.id) {
                            R.id.chapterFragment -> R.id.action_chapterFragment_to_innerChapterFragment
                            R.id.innerChapterFragment -> R.id.action_innerChapterFragment_self
                            else -> null
                        }

                        if (actionId != null) {
                            navigate(actionId, args, null, null)
                        }
                    }
                }
            }
        )
    }

    companion object {
        const val unusedIndex = 0
    }
}
