package app.sync;

import android.content.Context;

import d1.r.c.j;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.Objects;

public final class MediaFetcher<T, R> implements b1.b.t.d {
    public final SyncTestsTask task;

    public MediaFetcher(SyncTestsTask syncTestsTask) {
        this.task = syncTestsTask;
    }

    @Override
    public Object a(Object o) {
        TestSuiteProto.Media media = (TestSuiteProto.Media) o;
        j.f(media, "it");
        String hash = media.getHash().w();
        int i = TestSyncRepository.DEFAULT_VALUE;
        TestSyncRepository repository = this.task.parent.parent.repository;
        Context context = repository.context;
        j.e(hash, "hash");
        b1.b.c completable;
        // Media that is already stored and passes verification is not downloaded again. A signal
        // with a true check result is emitted directly.
        if (TestSyncRepository.verifyMediaFile(repository, context, hash)) {
            MediaSyncSignal signal = new MediaSyncSignal(hash, true);
            int bufferSize = b1.b.c.e;
            completable = new b1.b.u.e.b.s(signal);
        } else {
            // Otherwise the body is fetched by hash, and MediaDownloader stores and re-checks it.
            b1.b.m single = this.task.parent.parent.repository.testSuiteService.fetchMedia(hash);
            MediaDownloader downloader = new MediaDownloader<>(this, hash);
            Objects.requireNonNull(single);
            completable = new b1.b.u.e.f.q<>(single, downloader);
        }
        return completable;
    }
}
