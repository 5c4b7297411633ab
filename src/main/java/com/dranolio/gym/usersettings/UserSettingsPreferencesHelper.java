/*
 * Declares the typed getter and setter for the shouldAskForRating user setting.
 */
package com.dranolio.gym.usersettings;

import de.devland.esperandro.SharedPreferenceActions;

public interface UserSettingsPreferencesHelper extends SharedPreferenceActions {

	boolean shouldAskForRating();

	void shouldAskForRating(boolean value);
}
