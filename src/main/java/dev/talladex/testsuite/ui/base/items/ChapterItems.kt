/*
 * Type aliases only, so each name and its target class can replace each other everywhere,
 * including casts and is checks.
 */
package dev.talladex.testsuite.ui.base.items

// The chapter list's item names as ChapterFragment imports them: the app's item classes.
typealias ChapterViewHolder = app.chapter.item.ChapterItemViewHolder
typealias ChildChapterItem = app.chapter.item.ChapterMenuItem
typealias ChildChapterViewHolder = app.chapter.item.ChapterMenuItemViewHolder
typealias MediaItem = app.chapter.item.ChapterImageItem
