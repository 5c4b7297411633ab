/*
 * Loads a custom typeface from the app's assets the first time it is requested and keeps it in a
 * static map keyed by the enum, so later calls for the same font reuse one Typeface instance.
 */
package com.dranolio.core.util.design;

import android.content.Context;
import android.graphics.Typeface;

import java.util.EnumMap;

public final class FontCache {

  private FontCache() {
    // Use static methods
  }

  public enum CustomFont {
    DRANOLIO_SANS("freeleticsthesans.ttf");

    public final String assetFile;

    CustomFont(String assetFile) {
      this.assetFile = assetFile;
    }

  }

  private static final EnumMap<CustomFont, Typeface> FONT_CACHE = new EnumMap<>(CustomFont.class);

  public static Typeface getFont(Context cxt, CustomFont customFont) {
    Typeface font = FONT_CACHE.get(customFont);

    // On a cache miss the font is read from the asset manager and stored for later calls.
    if (font == null) {
      font = Typeface.createFromAsset(cxt.getResources().getAssets(), customFont.assetFile);
      FONT_CACHE.put(customFont, font);
    }

    return font;
  }

}
