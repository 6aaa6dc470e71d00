/*
 * Gives FirebaseInstallationIdListener an already failed task and an already successful one, each
 * inside Single.create. It then checks the value each Single emits: the fallback for the failure
 * and the task's own result for the success.
 */
package app.checkpoint;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.tasks.Tasks;

import io.reactivex.Single;

import org.junit.Test;

/** The report's fingerprint takes the installation id, and "unknown" when it can't be fetched. */
public class FirebaseInstallationIdListenerTest {
    @Test
    public void aFailedFetchGivesTheFallbackIdAndAFetchedOneIsTaken() {
        assertEquals("unknown", Single.<String>create(emitter -> new FirebaseInstallationIdListener<String>(emitter)
                .onComplete(Tasks.forException(new IllegalStateException("no installations")))).blockingGet());
        assertEquals("fid-1", Single.<String>create(emitter -> new FirebaseInstallationIdListener<String>(emitter)
                .onComplete(Tasks.forResult("fid-1"))).blockingGet());
    }
}
