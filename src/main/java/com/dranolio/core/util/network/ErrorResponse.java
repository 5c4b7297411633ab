package com.dranolio.core.util.network;

import com.google.common.collect.ImmutableMultimap;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

/**
 * Logic for abstracting api errors.
 */
public class ErrorResponse {
  /**
   * Read from either an "errors" or a "codes" field. Each key maps to a list of objects.
   */
  @SerializedName(value = "errors", alternate = {"codes"})
  private HashMap<String, List<HashMap<String, String>>> mCodes;

  /**
   * Returns the developer/localized string inside the json response.
   * Empty by default.
   */
  public String getErrorString() {
    return "";
  }

  /**
   * Returns a mapping of the various error parsed from a FL response.
   */
  public ImmutableMultimap<String, String> getErrorCodes() {
    if (mCodes == null) {
      return ImmutableMultimap.of();
    }

    ImmutableMultimap.Builder<String, String> builder = ImmutableMultimap.builder();

    for (String key : mCodes.keySet()) {
      List<HashMap<String, String>> value = mCodes.get(key);
      if (value == null) {
        continue;
      }
      for (HashMap<String, String> hash : value) {
        // Only entries with an "error" value are collected. One key can yield several values, one
        // per such entry.
        final String error = hash.get("error");
        if (error != null) {
          builder.put(key, error);
        }
      }
    }

    return builder.build();
  }
}
