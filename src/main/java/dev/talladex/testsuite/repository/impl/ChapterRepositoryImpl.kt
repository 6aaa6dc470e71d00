/*
 * Reads every chapter from a compressed asset once, in the constructor, and keeps them in memory.
 * Each chapter is linked to its parent and children and stored by id. getChapter then only looks
 * up that map, so building the repository does blocking asset I/O on the calling thread.
 */
package dev.talladex.testsuite.repository.impl

import android.content.Context
import app.config.ChapterRepository
import app.sync.ChapterListType
import app.domain.Chapter
import app.domain.ChapterDescriptor
import app.domain.Media
import io.reactivex.Single
import com.google.gson.Gson
import java.io.InputStreamReader
import java.util.Collections
import java.util.zip.InflaterInputStream

class ChapterRepositoryImpl(
    context: Context
) : ChapterRepository {

    /**
     * Written only during init and only read afterwards.
     */
    private val storage = Collections.synchronizedMap<Long, Chapter>(HashMap())

    init {
        // Gson needs the full generic list Type, which a plain class literal cannot express.
        val type = ChapterListType().type
        // The chapter bank is a zlib-compressed JSON list.
        val rawChapters: List<RawChapter> = InflaterInputStream(context.assets.open("banks/chapters")).use {
            val reader = InputStreamReader(it, Charsets.UTF_8)
            Gson().fromJson(
                reader,
                type
            )
        }
        val mappedChapters = rawChapters.map {
            ChapterDescriptor(
                it.id,
                it.showChildrenAsHeader,
                it.showChildrenAsChapter,
                it.unfoldChildrenAsChapter,
                it.title,
                it.text,
                it.media?.map { media ->
                    Media(media.file, media.name)
                }
            )
        }
        // If two chapters share an id, associate keeps the last one's parent id.
        val parentIdsById = rawChapters.associate { it.id to it.parentChapterId }
        mappedChapters.forEach {
            val parentId = parentIdsById[it.descriptorId]
            // Inside find, it is the candidate, not the outer chapter; a top-level chapter, whose
            // parent id is null, gets a null parent.
            val parent = mappedChapters.find { parentId != null && parentId == it.descriptorId }
            // Parent and children are descriptors, not Chapters, so the links go one level deep.
            // Every chapter scans the whole list for its children: 3 chapters take 9 checks.
            val chapter = Chapter(
                it,
                parent,
                mappedChapters.filter { child ->
                    parentIdsById[child.descriptorId].let { parentId ->
                        parentId == it.descriptorId
                    }
                }
            )
            storage[it.descriptorId] = chapter
        }
    }

    override fun getChapter(id: Long): Single<Result<Chapter>> {
        // Single.just evaluates its argument first, so an unknown id throws here, before any
        // subscriber sees a Single.
        return Single.just(Result.success(storage[id]!!))
    }

    /**
     * Gson fills these fields by their JSON names, and the nullable ones may be missing from the
     * asset.
     */
    data class RawChapter(
        val id: Long,
        val showChildrenAsHeader: Boolean,
        val showChildrenAsChapter: Boolean,
        val unfoldChildrenAsChapter: Boolean,
        val parentChapterId: Long?,
        val title: String?,
        val text: String?,
        val media: List<Media>?
    ) {
        data class Media(
            val file: String?,
            val name: String?
        )
    }
}
