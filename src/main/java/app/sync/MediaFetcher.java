/*
 * Yields a Flowable of one MediaSyncSignal for each media item of a test suite. If verifyMediaFile
 * already accepts the stored file for the item's hash, a passing signal is emitted at once.
 * Otherwise the remote service is asked for the media, and the response goes to MediaDownloader,
 * which stores and rechecks it.
 */
package app.sync;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.testsuite.core.proto.TestSuiteProto;

import java.util.Objects;
import io.reactivex.Flowable;
import io.reactivex.internal.operators.flowable.FlowableJust;
import io.reactivex.internal.operators.single.SingleFlatMapPublisher;

public final class MediaFetcher<T, R> implements io.reactivex.functions.Function {
    public final SyncTestsTask task;

    public MediaFetcher(SyncTestsTask syncTestsTask) {
        this.task = syncTestsTask;
    }

    @Override
    public Object apply(Object o) throws Exception {
        TestSuiteProto.Media media = (TestSuiteProto.Media) o;
        Intrinsics.checkNotNullParameter(media, "it");
        // The hash bytes are read as UTF-8 text, and that one string both names the local file and
        // keys the remote request.
        String hash = media.getHash().toStringUtf8();
        TestSyncRepository repository = this.task.job.component.owner;
        Context context = repository.context;
        Intrinsics.checkNotNullExpressionValue(hash, "hash");
        Flowable flowable;
        if (TestSyncRepository.verifyMediaFile(repository, context, hash)) {
            MediaSyncSignal signal = new MediaSyncSignal(hash, true);
            flowable = new FlowableJust(signal);
        } else {
            io.reactivex.Single single = this.task.job.component.owner.testSuiteService.fetchMedia(hash);
            MediaDownloader downloader = new MediaDownloader<>(this, hash);
            Objects.requireNonNull(single);
            // Nothing is fetched until the Flowable is subscribed; the downloader then runs on the
            // response body.
            flowable = new SingleFlatMapPublisher<>(single, downloader);
        }
        return flowable;
    }
}
