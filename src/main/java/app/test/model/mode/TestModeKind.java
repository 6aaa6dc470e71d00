/*
 * Lists the test modes, each with a title resource, five behaviour flags, a string key, optional
 * subtitle, unavailable-subtitle and description resources, and an icon. Every constant passes
 * eleven arguments by position, so its booleans map in order to isTimed, isScored, isRepeatable,
 * isSimulated and isVisible. GROUP_TRAINING is the only constant with isVisible false.
 */
package app.test.model.mode;

import com.mikepenz.iconics.typeface.IIcon;
import com.mikepenz.iconics.typeface.library.community.material.CommunityMaterial;
import com.mikepenz.iconics.typeface.library.googlematerial.GoogleMaterial;

import dev.talladex.trafficcoderu.R;

public enum TestModeKind {
  /**
   * TRAINING and MARATHON are the only constants with isTimed true; their arguments differ only in
   * resources, key and icon.
   */
  TRAINING(
      R.string.title_test_mode_training,
      true,
      true,
      true,
      false,
      true,
      "training",
      R.string.subtitle_test_mode_training,
      null,
      R.string.content_description_test_options_mode_training,
      GoogleMaterial.Icon.gmd_directions_walk
  ),
  MARATHON(
      R.string.title_test_mode_marathon,
      true,
      true,
      true,
      false,
      true,
      "marathon",
      R.string.subtitle_test_mode_marathon,
      null,
      R.string.content_description_test_options_mode_marathon,
      GoogleMaterial.Icon.gmd_directions_run
  ),
  /**
   * This mode and STARRED are the only ones that supply an unavailableSubtitleRes; every other
   * constant passes null there.
   */
  REFLECTING_ON_MISTAKES(
      R.string.title_test_mode_reflecting_on_mistakes,
      false,
      true,
      true,
      false,
      true,
      "mistakes",
      R.string.subtitle_test_mode_reflecting_on_mistakes,
      R.string.subtitle_non_available_message_test_mode_reflecting_on_mistakes,
      R.string.content_description_test_options_mode_reflecting_on_mistakes,
      GoogleMaterial.Icon.gmd_self_improvement
  ),
  STARRED(
      R.string.title_test_mode_starred,
      false,
      true,
      true,
      false,
      true,
      "starred",
      R.string.subtitle_test_mode_description_starred,
      R.string.subtitle_non_available_message_test_mode_description_starred,
      R.string.content_description_test_options_mode_starred,
      CommunityMaterial.Icon.cmd_account_star
  ),
  /**
   * CHALLENGE is the only mode whose isScored and isRepeatable are both false.
   */
  CHALLENGE(
      R.string.title_test_mode_challenge,
      false,
      false,
      false,
      false,
      true,
      "challenge",
      R.string.subtitle_test_mode_challenge,
      null,
      R.string.content_description_test_options_mode_challenge,
      GoogleMaterial.Icon.gmd_local_fire_department
  ),
  /**
   * SIMULATOR is the only mode with isSimulated true; it is scored but not repeatable.
   */
  SIMULATOR(
      R.string.title_test_mode_simulator,
      false,
      true,
      false,
      true,
      true,
      "simulator",
      R.string.subtitle_test_mode_simulator,
      null,
      R.string.content_description_test_options_mode_simulator,
      GoogleMaterial.Icon.gmd_school
  ),
  /**
   * Passes null for subtitle, unavailable subtitle, description and icon, so code that reads those
   * fields has to handle null for this mode.
   */
  GROUP_TRAINING(
      R.string
          .title_test_mode_group,
      false,
      true,
      true,
      false,
      false,
      "group",
      null,
      null,
      null,
      null
  );

  /**
   * A primitive int, so unlike the other resource fields every constant must supply a title.
   */
  public final int titleRes;
  public final boolean isTimed;
  public final boolean isScored;
  public final boolean isRepeatable;
  public final boolean isSimulated;
  public final boolean isVisible;
  /**
   * Key strings are distinct across constants, but some, such as "mistakes" and "group", do not
   * match the constant name, so name() cannot replace key.
   */
  public final String key;
  public final Integer subtitleRes;
  public final Integer unavailableSubtitleRes;
  public final Integer descriptionRes;
  public final IIcon icon;

  TestModeKind(
      int titleRes,
      boolean isTimed,
      boolean isScored,
      boolean isRepeatable,
      boolean isSimulated,
      boolean isVisible,
      String key,
      Integer subtitleRes,
      Integer unavailableSubtitleRes,
      Integer descriptionRes,
      IIcon icon
  ) {
    this.titleRes = titleRes;
    this.isTimed = isTimed;
    this.isScored = isScored;
    this.isRepeatable = isRepeatable;
    this.isSimulated = isSimulated;
    this.isVisible = isVisible;
    this.key = key;
    this.subtitleRes = subtitleRes;
    this.unavailableSubtitleRes = unavailableSubtitleRes;
    this.descriptionRes = descriptionRes;
    this.icon = icon;
  }
}
