package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import dev.talladex.trafficcoderu.R;

public final class PreferenceStore {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context, SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public final int getReviewTestRunsCounter() {
        String string = this.context.getString(R.string.key_preferences_review_test_runs_counter);
        // Returns 0 when the counter has never been written.
        return this.sharedPreferences.getInt(string, 0);
    }

    /** One more finished test run, counted for the in-app review prompt. */
    public final void increaseReviewTestRunsCounter() {
        String string = this.context.getString(R.string.key_preferences_review_test_runs_counter);
        this.sharedPreferences.edit().putInt(string, getReviewTestRunsCounter() + 1).apply();
    }

    /** The finished test runs counted so far; the tests list asks for a review from the second on. */
    public final int launchCount() {
        return getReviewTestRunsCounter();
    }

    public final boolean isQuestionOnboardingSeen() {
        return this.sharedPreferences.getBoolean(this.context.getString(R.string.key_preferences_question_onboarding_completed), false);
    }

    public final void setQuestionOnboardingSeen(boolean completed) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        String string = this.context.getString(R.string.key_preferences_question_onboarding_completed);
        edit.putBoolean(string, completed);
        // apply writes to memory at once and persists to disk in the background, so the call does
        // not wait for the write.
        edit.apply();
    }

    public final String getAppearance() {
        Context context = this.context;
        // Returns the device-theme value when nothing is stored under the appearance key.
        String string = this.sharedPreferences.getString(context.getString(R.string.key_preferences_appearance), this.context.getString(R.string.value_preferences_appearance_device_theme));
        Intrinsics.checkNotNull(string);
        return string;
    }

    /** Whether the test screen posts its move to a question to the main thread instead of making it inside the state observer. */
    public final boolean isDeferredNavigationEnabled() {
        return this.sharedPreferences.getBoolean("deferred_navigation", true);
    }

    public final boolean isSingleTapAnswers() {
        String string = this.context.getString(R.string.key_preferences_single_tap_answers);
        // Returns false when the option has never been set.
        return this.sharedPreferences.getBoolean(string, false);
    }
}
