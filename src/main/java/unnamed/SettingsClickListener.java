package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.preference.Preference;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;

import dev.talladex.testsuite.ui.settings.SettingsFragment;
import dev.talladex.trafficcoderu.R;

/**
 * Variant 0 opens the open-source licence list, variant 1 the privacy policy and variant 2 the
 * terms and conditions. Any other variant throws NullPointerException. The target must be an
 * attached SettingsFragment for requireContext and getString.
 */
public final class SettingsClickListener implements Preference.e {
    public final int variant;
    public final Object target;

    public SettingsClickListener(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.preference.Preference.e
    public final boolean a(Preference preference) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // The privacy policy and the terms use the same navigation action to the markdown
                // screen. Only the bundle differs.
                NavController controller = x0.h.b.l.v((SettingsFragment) this.target);
                String string = ((SettingsFragment) this.target).getString(R.string.title_preferences_privacy_policy);
                d1.r.c.j.e(string, "getString(R.string.title…eferences_privacy_policy)");
                d1.r.c.j.f(string, "title");
                d1.r.c.j.f(string, "title");
                Bundle bundle = new Bundle();
                // The destination gets the text under "textResId" and the heading under "title".
                // Both keys must stay the same in the two branches.
                bundle.putInt("textResId", R.string.text_privacy_policy);
                bundle.putString("title", string);
                controller.h(R.id.action_settingsFragment_to_markdownFragment, bundle, null, null);
                return true;
            } else if (i != 2) {
                throw null;
            } else {
                NavController controller2 = x0.h.b.l.v((SettingsFragment) this.target);
                String string2 = ((SettingsFragment) this.target).getString(R.string.title_preferences_terms_and_conditions);
                d1.r.c.j.e(string2, "getString(R.string.title…ces_terms_and_conditions)");
                d1.r.c.j.f(string2, "title");
                d1.r.c.j.f(string2, "title");
                Bundle bundle2 = new Bundle();
                bundle2.putInt("textResId", R.string.text_terms_and_conditions);
                bundle2.putString("title", string2);
                controller2.h(R.id.action_settingsFragment_to_markdownFragment, bundle2, null, null);
                return true;
            }
        } else {
            SettingsFragment settingsFragment = (SettingsFragment) this.target;
            settingsFragment.startActivity(new Intent(settingsFragment.requireContext(), OssLicensesMenuActivity.class));
            return true;
        }
    }
}
