package app.sync;

import com.google.gson.reflect.TypeToken;

import dev.talladex.testsuite.repository.impl.ChapterRepositoryImpl;

import java.util.List;

/**
 * Type token for Gson deserialization of List<RawChapter>
 */
public final class ChapterListType extends TypeToken<List<? extends ChapterRepositoryImpl.RawChapter>> {
}
