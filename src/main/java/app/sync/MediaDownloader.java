package app.sync;

import android.content.Context;

import d1.r.c.j;

import h1.g1_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes one downloaded media body to files/media/<hash>. It then emits a signal carrying whether
 * the stored file passes verifyMediaFile.
 */
public final class MediaDownloader<T, R> implements b1.b.t.d {
    public final MediaFetcher fetcher;
    public final String hash;

    public MediaDownloader(MediaFetcher mediaFetcher, String hash) {
        this.fetcher = mediaFetcher;
        this.hash = hash;
    }

    @Override
    public Object a(Object o) throws IOException {
        g1_2 responseBody = (g1_2) o;
        j.f(responseBody, "responseBody");
        Context context = this.fetcher.task.parent.parent.repository.context;
        String str = this.hash;
        j.e(str, "hash");
        File filesDir = context.getFilesDir();
        File file = new File(filesDir, "/media/");
        // The mkdirs result is not checked. An existing directory is fine, and a missing one
        // surfaces when the output stream opens.
        file.mkdirs();
        // The hash is the file name, so downloading the same hash again overwrites the earlier
        // file.
        File file2 = new File(file, str);
        InputStream contentStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[4096];
            responseBody.k();
            contentStream = responseBody.b();
            fileOutputStream = new FileOutputStream(file2);
            while (true) {
                int read = contentStream.read(buffer);
                if (read == -1) {
                    fileOutputStream.flush();
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable error) {
            if (contentStream != null) {
                contentStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
            throw error;
        }
        // Both streams are closed before verification, so the check sees the fully written file.
        contentStream.close();
        fileOutputStream.close();
        int i2 = TestSyncRepository.DEFAULT_VALUE;
        String signalHash = this.hash;
        j.e(signalHash, "hash");
        TestSyncRepository repository = this.fetcher.task.parent.parent.repository;
        Context repositoryContext = repository.context;
        String checkedHash = this.hash;
        j.e(checkedHash, "hash");
        // A failed check is reported in the signal instead of thrown here; FileCheckValidator
        // turns it into an error.
        boolean checkResult = TestSyncRepository.verifyMediaFile(repository, repositoryContext, checkedHash);
        MediaSyncSignal signal = new MediaSyncSignal(signalHash, checkResult);
        int bufferSize = b1.b.c.e;
        return new b1.b.u.e.b.s(signal);
    }
}
