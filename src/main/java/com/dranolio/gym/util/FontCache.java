/*
 * Loads custom typefaces from app assets once and keeps them in a static map shared by all
 * callers. Later requests for the same font return the cached Typeface.
 */
package com.dranolio.gym.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

public class FontCache {

  protected static Map<CustomFont, Typeface> cache = new HashMap<>();

  private FontCache(){
  }

  public static Typeface getFont(Context context, CustomFont font) {
    Typeface tf = cache.get(font);
    // On a cache miss, the font is read from its asset file and stored. After that, the Context is
    // not used for that font.
    if(tf == null) {
      tf = Typeface.createFromAsset(context.getResources().getAssets(), font.getAssetFile());
      cache.put(font, tf);
    }
    return tf;
  }

  public enum CustomFont {
    DRANOLIO_SANS("freeleticsthesans.ttf");

    private final String mAssetFile;

    CustomFont(String assetFile) {
      this.mAssetFile = assetFile;
    }

    public String getAssetFile() {
      return mAssetFile;
    }
  }
}
