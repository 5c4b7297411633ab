/*
 * Immutable result of one video download, pairing its URL with success or failure; AutoValue
 * supplies the concrete class with value-based equals and hashCode.
 */
package com.dranolio.gym.util;

import android.text.TextUtils;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class VideoDownloadEvent {
  /**
   * A null or empty url throws IllegalArgumentException.
   */
  public static VideoDownloadEvent create(boolean success, String url) {
    if (TextUtils.isEmpty(url)) {
      throw new IllegalArgumentException();
    }
    return new AutoValue_VideoDownloadEvent(success, url);
  }

  public abstract boolean success();

  public abstract String url();
}
