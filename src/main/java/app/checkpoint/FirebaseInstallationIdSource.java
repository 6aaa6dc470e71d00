/*
 * Provides the Firebase installation id as an RxJava Single source. Each subscription requests the
 * id from FirebaseInstallations and hands the emitter to a FirebaseInstallationIdListener, which
 * receives the completed task.
 */
package app.checkpoint;

import com.google.firebase.installations.FirebaseInstallations;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseInstallationIdSource<T> implements SingleOnSubscribe<String> {
    /**
     * Holds no state, so one shared instance serves every subscription.
     */
    public static final FirebaseInstallationIdSource INSTANCE = new FirebaseInstallationIdSource();

    @Override
    public final void subscribe(SingleEmitter<String> singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "singleEmitter");
        FirebaseInstallations installations = FirebaseInstallations.getInstance();
        Intrinsics.checkNotNullExpressionValue(installations, "FirebaseInstallations.getInstance()");
        installations.getId().addOnCompleteListener(new FirebaseInstallationIdListener<>(singleEmitter));
    }
}
