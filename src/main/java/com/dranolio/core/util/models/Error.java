/*
 * Joins the server's base error messages into one newline-separated string, prefixing "1. ", "2. "
 * and so on only when there are two or more messages; a null array yields an empty string.
 */
package com.dranolio.core.util.models;

import com.google.gson.annotations.SerializedName;

public class Error {

  @SerializedName("base")
  private String[] mBaseErrors;

  public String getBaseString() {
    if (mBaseErrors == null) {
      return "";
    }

    StringBuilder builder = new StringBuilder("");

    boolean showNumbers = mBaseErrors.length > 1;

    for (int i = 0; i < mBaseErrors.length; i++) {
      if (showNumbers) {
        builder.append(i + 1).append(". ");
      }

      builder.append(mBaseErrors[i]);

      if (i != mBaseErrors.length - 1) {
        builder.append("\n");
      }
    }

    return builder.toString();
  }

}
