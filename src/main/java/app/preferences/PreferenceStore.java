package app.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import d1.r.c.j;

import dev.talladex.trafficcoderu.R;

public final class PreferenceStore {
    public final Context context;
    public final SharedPreferences sharedPreferences;

    public PreferenceStore(Context context, SharedPreferences sharedPreferences) {
        j.f(context, "context");
        j.f(sharedPreferences, "sharedPreferences");
        this.context = context;
        this.sharedPreferences = sharedPreferences;
    }

    public final int getReviewTestRunsCounter() {
        String string = this.context.getString(R.string.key_preferences_review_test_runs_counter);
        // Returns 0 when the counter has never been written.
        return this.sharedPreferences.getInt(string, 0);
    }

    public final void setQuestionOnboardingCompleted(boolean completed) {
        SharedPreferences.Editor edit = this.sharedPreferences.edit();
        j.e(edit, "editor");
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
        j.d(string);
        return string;
    }

    public final boolean isSingleTapAnswers() {
        String string = this.context.getString(R.string.key_preferences_single_tap_answers);
        // Returns false when the option has never been set.
        return this.sharedPreferences.getBoolean(string, false);
    }
}
