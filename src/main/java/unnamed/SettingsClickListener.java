/*
 * Handles clicks on a SettingsFragment's preferences, with the action chosen by variant: 0 starts
 * the open-source licenses screen, while 1 and 2 navigate to the markdown screen with the privacy
 * policy or the terms and conditions. Each handled branch returns true to report the click as
 * consumed, and any other variant throws NullPointerException.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import dev.talladex.testsuite.ui.settings.SettingsFragment;
import dev.talladex.trafficcoderu.R;

public final class SettingsClickListener implements Preference.OnPreferenceClickListener {
    public final int variant;
    public final Object target;

    public SettingsClickListener(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override // androidx.preference.Preference.OnPreferenceClickListener
    public final boolean onPreferenceClick(Preference preference) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // The controller is found from the fragment, so the fragment must sit inside a
                // NavHostFragment when clicked; findNavController throws IllegalStateException
                // otherwise.
                NavController controller = NavHostFragment.findNavController((SettingsFragment) this.target);
                String string = ((SettingsFragment) this.target).getString(R.string.title_preferences_privacy_policy);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.title…eferences_privacy_policy)");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string, "title");
                // The body goes in as a resource id under textResId, while the heading goes in as
                // already resolved text under title.
                Bundle bundle = new Bundle();
                bundle.putInt("textResId", R.string.text_privacy_policy);
                bundle.putString("title", string);
                // No navigation options or navigator extras are given, so the action's defaults
                // apply.
                controller.navigate(R.id.action_settingsFragment_to_markdownFragment, bundle, null, null);
                return true;
            } else if (i != 2) {
                throw null;
            } else {
                // Same flow as variant 1, differing only in the title and text resources.
                NavController controller2 = NavHostFragment.findNavController((SettingsFragment) this.target);
                String string2 = ((SettingsFragment) this.target).getString(R.string.title_preferences_terms_and_conditions);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.title…ces_terms_and_conditions)");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(string2, "title");
                Bundle bundle2 = new Bundle();
                bundle2.putInt("textResId", R.string.text_terms_and_conditions);
                bundle2.putString("title", string2);
                controller2.navigate(R.id.action_settingsFragment_to_markdownFragment, bundle2, null, null);
                return true;
            }
        } else {
            SettingsFragment settingsFragment = (SettingsFragment) this.target;
            // The intent targets the licenses menu activity from the oss-licenses library and is
            // built from requireContext, so the fragment must be attached.
            settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), OssLicensesMenuActivity.class));
            return true;
        }
    }
}
