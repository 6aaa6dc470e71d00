/*
 * Declares one lookup: getChapter returns a Single that emits a Kotlin Result wrapping the chapter
 * for an id.
 */
package app.config;

import app.domain.Chapter;

import io.reactivex.Single;

import kotlin.Result;

/**
 * The chapter repository: one chapter by id, with its parent and child descriptors.
 */
public interface ChapterRepository {
    Single<Result<Chapter>> getChapter(long id);
}
