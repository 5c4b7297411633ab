/*
 * An immutable, parcelable description of one teaching step, built through create.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class TeachingStep implements Parcelable
{

  public abstract String imageName();
  public abstract int titleResId();
  public abstract int textResId();
  public abstract Integer taskResId();

  public static TeachingStep create(final String imageName,
      final int titleResId, final int textResId, final Integer taskResId) {
    // The constructor takes its fields in a different order from create: title, text, task, then
    // image name.
    return new AutoValue_TeachingStep(titleResId, textResId,
        taskResId, imageName);
  }
}
