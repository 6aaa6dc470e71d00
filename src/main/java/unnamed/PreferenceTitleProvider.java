/*
 * Zero-argument function that returns one of ten preference-key strings, read through a
 * SettingsFragment. The caseIndex fixed at construction selects the string resource id, and invoke
 * resolves it with getString on every call.
 */
package unnamed;

import dev.talladex.testsuite.ui.settings.SettingsFragment;
import dev.talladex.trafficcoderu.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PreferenceTitleProvider extends Lambda<String> implements Function0<String> {
  public final int caseIndex;

  public final Object fragment;

  @Override
  public final String invoke() {
    int stringId;

    // For example, caseIndex 4 selects R.string.key_preferences_notifications. The cases run in
    // alphabetical order of resource name, and callers pass these indices, so adding a key must
    // not renumber the existing ones.
    switch (caseIndex) {
      case 0:
        stringId = R.string.key_preferences_about;
        break;

      case 1:
        stringId = R.string.key_preferences_appearance;
        break;

      case 2:
        stringId = R.string.key_preferences_dark_theme;
        break;

      case 3:
        stringId = R.string.key_preferences_licenses;
        break;

      case 4:
        stringId = R.string.key_preferences_notifications;
        break;

      case 5:
        stringId = R.string.key_preferences_privacy_policy;
        break;

      case 6:
        stringId = R.string.key_preferences_scroll_to_hint_on_mistake;
        break;

      case 7:
        stringId = R.string.key_preferences_single_tap_answers;
        break;

      case 8:
        stringId = R.string.key_preferences_skip_mistakes;
        break;

      case 9:
        stringId = R.string.key_preferences_terms_and_conditions;
        break;

      default:
        // Indices outside 0–9 throw NullPointerException.
        throw null;
    }

    // The string is looked up anew on each invoke, not cached when the instance is built.
    return ((SettingsFragment) fragment).getString(stringId);
  }

  public PreferenceTitleProvider(int caseIndex, Object fragment) {
    super(0);

    this.caseIndex = caseIndex;

    this.fragment = fragment;
  }
}
