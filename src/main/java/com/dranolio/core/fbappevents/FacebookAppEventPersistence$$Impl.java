/*
 * Stores the install-event flag in the default shared preferences under the key
 * installEventAlreadySent. It also offers raw access, change listeners and clearing.
 */
package com.dranolio.core.fbappevents;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import de.devland.esperandro.SharedPreferenceActions;

public class FacebookAppEventPersistence$$Impl implements SharedPreferenceActions, FacebookAppEventPersistence {

  private final SharedPreferences preferences;

  public FacebookAppEventPersistence$$Impl(Context context) {
    preferences = PreferenceManager.getDefaultSharedPreferences(context);
  }

  @Override public boolean installEventAlreadySent() {
    // Defaults to false when the key was never written, so a fresh install counts as not sent.
    boolean value = preferences.getBoolean("installEventAlreadySent", false);
    return value;
  }

  @Override public void installEventAlreadySent(boolean value) {
    // apply writes to disk asynchronously but updates the in-memory value at once, so a following
    // read already sees the new value.
    preferences.edit().putBoolean("installEventAlreadySent", value).apply();
  }

  public SharedPreferences get() {
    return preferences;
  }

  public boolean contains(String key) {
    return preferences.contains(key);
  }

  public void remove(String key) {
    preferences.edit().remove(key).apply();
  }

  @Override
  public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    preferences.registerOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
    preferences.unregisterOnSharedPreferenceChangeListener(listener);
  }

  @Override
  public void clear() {
    // Wipes every key in the default preferences file, not only this flag; clearDefined removes
    // just the flag.
    preferences.edit().clear().apply();
  }

  public void clearDefined() {
    SharedPreferences.Editor editor = preferences.edit();
    editor.remove("installEventAlreadySent");
    editor.apply();
  }

  public void initDefaults() {
    // Writes back the current value, which stores an explicit false when the key is absent.
    installEventAlreadySent(this.installEventAlreadySent());
  }
}
