/*
 * Stores context.getApplicationContext() rather than the given context, so passing in an Activity
 * does not keep that Activity referenced.
 */
package com.dranolio.gym.di;

import android.content.Context;

public class GymContextModule {

  private final Context mApplicationContext;

  public GymContextModule(Context context) {
    mApplicationContext = context.getApplicationContext();
  }

  protected Context provideApplicationContext() {
    return mApplicationContext;
  }
}
