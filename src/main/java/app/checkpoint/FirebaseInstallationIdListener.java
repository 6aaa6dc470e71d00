/*
 * Bridges a Play services Task of String into an RxJava Single. Each onComplete call completes the
 * held emitter once, with the task result on success.
 */
package app.checkpoint;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

/**
 * Completes the Single with the task's result.
 */
public final class FirebaseInstallationIdListener<TResult> implements OnCompleteListener<String> {
    public final SingleEmitter emitter;

    public FirebaseInstallationIdListener(SingleEmitter singleEmitter) {
        this.emitter = singleEmitter;
    }

    @Override
    public final void onComplete(Task<String> task) {
        // Throws if the task itself is null, before the emitter is touched.
        Intrinsics.checkNotNullParameter(task, "it");
        // On failure it emits "unknown" as a success, so this listener never signals an error
        // downstream.
        if (!task.isSuccessful()) {
            this.emitter.onSuccess("unknown");
            return;
        }
        this.emitter.onSuccess(task.getResult());
    }
}
