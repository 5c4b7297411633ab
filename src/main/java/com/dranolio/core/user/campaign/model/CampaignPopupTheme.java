/*
 * Maps a campaign theme name to one of four enum constants, each carrying a color resource and a
 * rounded button background drawable; getCampaignTheme performs the lookup by name.
 */
package com.dranolio.core.user.campaign.model;

import com.dranolio.core.user.R;

import timber.log.Timber;

public enum CampaignPopupTheme {

  RUNNING("running", R.color.running_theme_normal, R.drawable.background_rounded_button_running_theme),
  GYM("gym", R.color.gym_theme_normal, R.drawable.background_rounded_button_gym_theme),
  NUTRITION("nutrition", R.color.nutrition_theme_normal, R.drawable.background_rounded_button_nutrition_theme),
  BODYWEIGHT("bodyweight", R.color.bodyweight_theme_normal, R.drawable.background_rounded_button_bodyweight_theme);

  public final String theme;

  /**
   * textColor holds a color resource id, while backgroundColor holds a drawable resource id.
   */
  public final int textColor;

  public final int backgroundColor;

  CampaignPopupTheme(final String theme, final int textColor, final int backgroundColor) {
    this.theme = theme;
    this.textColor = textColor;
    this.backgroundColor = backgroundColor;
  }

  /**
   * Scans values() in declaration order and compares without regard to case, so "RUNNING" and
   * "running" both return RUNNING. A null themeName throws NullPointerException on the first
   * comparison.
   */
  public static CampaignPopupTheme getCampaignTheme(final String themeName) {
    for (CampaignPopupTheme campaignTheme : CampaignPopupTheme.values()) {
      if (themeName.equalsIgnoreCase(campaignTheme.theme)) {
        return campaignTheme;
      }
    }
    // Unmatched names are passed to Timber.e with a fresh Exception and then default to BODYWEIGHT
    // rather than failing.
    Timber.e(new Exception(), "Error theme: %s not found in CampaignPopupTheme ", themeName);
    return BODYWEIGHT;
  }
}
