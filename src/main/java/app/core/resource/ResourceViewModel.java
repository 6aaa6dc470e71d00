/*
 * Base Android view model that gives subclasses a one-time error channel, per-key progress state
 * and a shared set of Rx subscriptions. Subclasses register subscriptions with addDisposable and
 * report failures with postError. Observers read errors through SingleEvent, so each error is
 * acted on once. When the view model is cleared, every registered subscription is disposed.
 */
package app.core.resource;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import dev.talladex.testsuite.TestSuiteApplication;

import java.util.HashMap;
import java.util.Objects;

import androidx.lifecycle.MutableLiveData;

/**
 * Base view model with progress, one-time error events and disposables cleared with it
 * */
public abstract class ResourceViewModel extends AndroidViewModel {
    /**
     * Publishes progress per Long key; this class never sets it itself, so subclasses decide when
     * to publish a map such as progressByKey.
     */
    public final MutableLiveData<HashMap<Long, ProgressState>> progressLiveData = new MutableLiveData<>();

    /**
     * Errors are wrapped so that each one is handled only once
     * */
    public final MutableLiveData<SingleEvent<ViewError>> errors = new MutableLiveData<>();

    public final HashMap<Long, ProgressState> progressByKey = new HashMap<>();

    public final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public ResourceViewModel(Application application) {
        super(application);
    }

    @Override
    public void onCleared() {
        // Once disposed, the CompositeDisposable disposes anything added to it afterwards, so a
        // subscription passed to addDisposable after clearing is ended at once.
        disposables.dispose();
    }

    public final String getStringById(int resId) {
        Application application = getApplication();
        // The application must be a TestSuiteApplication, and an unknown resource id makes
        // getString throw.
        String string = ((TestSuiteApplication) application).getString(resId);
        return string;
    }

    public final void postError(ViewError error) {
        // Uses setValue, so it must be called on the main thread; each call makes a fresh
        // SingleEvent, so posting the same error twice still yields two deliverable events.
        errors.setValue(new SingleEvent<>(error));
    }

    public final void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable);
    }

    /**
     * Error with a text message
     * */
    public static final class ViewError {
        public final String message;

        public ViewError(String message) {
            this.message = message;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ViewError) {
                    ViewError other = (ViewError) o;
                    if (Objects.equals(message, other.message)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            String message = this.message;
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public String toString() {
            return new StringBuilder("Error(message=").append(message).append(")").toString();
        }
    }

    /**
     * Progress entry for one key, with an optional progress value and a background flag; equality
     * and hashing cover all three fields.
     */
    public static final class ProgressState {
        public final Object key;
        public final Integer progress;
        public final boolean isBackground;

        // mask marks the arguments left at their default values
        public ProgressState(Object key, Integer progress, boolean isBackground, int mask) {
            // The 2 bit of mask replaces progress with null and the 4 bit replaces isBackground
            // with false, whatever was passed, and other bits are ignored. For example, mask 6
            // with progress 50 and true stores null and false.
            int progressMask = mask & 2;
            boolean background = (mask & 4) != 0 ? false : isBackground;
            this.key = key;
            this.progress = progressMask != 0 ? null : progress;
            this.isBackground = background;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ProgressState) {
                    ProgressState other = (ProgressState) o;
                    if (Objects.equals(key, other.key) && Objects.equals(progress, other.progress)
                            && isBackground == other.isBackground) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Object key = this.key;
            int result = (key != null ? key.hashCode() : 0) * 31;
            Integer progress = this.progress;
            int withProgress = (result + (progress != null ? progress.hashCode() : 0)) * 31;
            int background = this.isBackground ? 1 : 0;
            // Adds 1 for a background entry and 0 otherwise; for example, a null key and null
            // progress with isBackground true hash to 1.
            return withProgress + (background != 0 ? 1 : background);
        }

        @Override
        public String toString() {
            return new StringBuilder("Progress(key=").append(key).append(", progress=").append(progress)
                    .append(", isBackground=").append(isBackground).append(")").toString();
        }
    }
}
