/*
 * Writes a downloaded media response body to a file named by the media hash, in a media folder
 * under the app's files directory. It then runs verifyMediaFile on that hash and emits one
 * MediaSyncSignal with the hash and the check result. The context and the verifying repository are
 * reached by walking from the MediaFetcher through its task and job to the owning
 * TestSyncRepository.
 */
package app.sync;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import io.reactivex.internal.operators.flowable.FlowableJust;

public final class MediaDownloader<T, R> implements io.reactivex.functions.Function {
    public final MediaFetcher fetcher;
    public final String hash;

    public MediaDownloader(MediaFetcher mediaFetcher, String hash) {
        this.fetcher = mediaFetcher;
        this.hash = hash;
    }

    @Override
    public Object apply(Object o) throws IOException {
        ResponseBody responseBody = (ResponseBody) o;
        Intrinsics.checkNotNullParameter(responseBody, "responseBody");
        Context context = this.fetcher.task.job.component.owner.context;
        String fileName = this.hash;
        Intrinsics.checkNotNullExpressionValue(fileName, "hash");
        File filesDir = context.getFilesDir();
        File mediaDir = new File(filesDir, "/media/");
        // mkdirs runs on every download and its result is ignored; it returns false when the
        // folder already exists.
        mediaDir.mkdirs();
        // FileOutputStream truncates any existing file with this hash name, so a new download
        // replaces the old bytes from the start.
        File mediaFile = new File(mediaDir, fileName);
        InputStream contentStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            // The copy uses 4096-byte chunks and writes only the count each read returns; for
            // example, a final read of 100 bytes writes 100. A read of -1 marks the end of the
            // stream.
            byte[] buffer = new byte[4096];
            responseBody.contentLength();
            contentStream = responseBody.byteStream();
            fileOutputStream = new FileOutputStream(mediaFile);
            while (true) {
                int read = contentStream.read(buffer);
                if (read == -1) {
                    fileOutputStream.flush();
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable error) {
            // On any failure, each stream that was opened is closed and the error is rethrown, so
            // the Rx chain receives it as an error.
            if (contentStream != null) {
                contentStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw error;
        }
        contentStream.close();
        fileOutputStream.close();
        String signalHash = this.hash;
        Intrinsics.checkNotNullExpressionValue(signalHash, "hash");
        TestSyncRepository repository = this.fetcher.task.job.component.owner;
        Context repositoryContext = repository.context;
        String checkedHash = this.hash;
        Intrinsics.checkNotNullExpressionValue(checkedHash, "hash");
        // The check uses the same verifyMediaFile call that MediaFetcher applies before deciding
        // to download, now run on the freshly written file.
        boolean checkResult = TestSyncRepository.verifyMediaFile(repository, repositoryContext, checkedHash);
        MediaSyncSignal signal = new MediaSyncSignal(signalHash, checkResult);
        // The signal is returned as a one-item Flowable because MediaFetcher's
        // SingleFlatMapPublisher expects a publisher from this function.
        return new FlowableJust(signal);
    }
}
