/*
 * Holds the five values of a MovementTraining and gives it value semantics. The constructor
 * rejects null for the four object fields, and equals, hashCode and toString use every field. The
 * Parcelable subclass builds on it. steps is stored as the given reference, so if the caller later
 * changes that list, equality and hash change too.
 */
package com.dranolio.gym.fragments.movementTraining;

import java.util.List;

abstract class $AutoValue_MovementTraining extends MovementTraining {

  private final int titleResId;
  private final String pictureUrl;
  private final String videoUrl;
  private final List<TeachingStep> steps;
  private final String nameFragment;

  /**
   * titleResId is a primitive and is not checked. Each other argument throws a
   * NullPointerException naming it when it is null.
   */
  $AutoValue_MovementTraining(
      int titleResId,
      String pictureUrl,
      String videoUrl,
      List<TeachingStep> steps,
      String nameFragment) {
    this.titleResId = titleResId;
    if (pictureUrl == null) {
      throw new NullPointerException("Null pictureUrl");
    }
    this.pictureUrl = pictureUrl;
    if (videoUrl == null) {
      throw new NullPointerException("Null videoUrl");
    }
    this.videoUrl = videoUrl;
    if (steps == null) {
      throw new NullPointerException("Null steps");
    }
    this.steps = steps;
    if (nameFragment == null) {
      throw new NullPointerException("Null nameFragment");
    }
    this.nameFragment = nameFragment;
  }

  @Override
  public int titleResId() {
    return titleResId;
  }

  @Override
  public String pictureUrl() {
    return pictureUrl;
  }

  @Override
  public String videoUrl() {
    return videoUrl;
  }

  @Override
  public List<TeachingStep> steps() {
    return steps;
  }

  @Override
  public String nameFragment() {
    return nameFragment;
  }

  @Override
  public String toString() {
    return "MovementTraining{"
        + "titleResId=" + titleResId + ", "
        + "pictureUrl=" + pictureUrl + ", "
        + "videoUrl=" + videoUrl + ", "
        + "steps=" + steps + ", "
        + "nameFragment=" + nameFragment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any MovementTraining is accepted and read through its accessors, so an instance of another
    // subclass holding the same five values compares equal.
    if (o instanceof MovementTraining) {
      MovementTraining that = (MovementTraining) o;
      // The object fields need no null guard because the constructor refused null for all four.
      return (this.titleResId == that.titleResId())
           && (this.pictureUrl.equals(that.pictureUrl()))
           && (this.videoUrl.equals(that.videoUrl()))
           && (this.steps.equals(that.steps()))
           && (this.nameFragment.equals(that.nameFragment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field, wrapping on int overflow. For
    // example, with titleResId 5 the first steps give 1000003, then 1000003 ^ 5 = 1000006.
    int h = 1;
    h *= 1000003;
    h ^= titleResId;
    h *= 1000003;
    h ^= pictureUrl.hashCode();
    h *= 1000003;
    h ^= videoUrl.hashCode();
    h *= 1000003;
    h ^= steps.hashCode();
    h *= 1000003;
    h ^= nameFragment.hashCode();
    return h;
  }

}
