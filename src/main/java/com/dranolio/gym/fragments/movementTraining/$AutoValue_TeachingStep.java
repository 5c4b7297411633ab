/*
 * Holds the four values of a TeachingStep with value semantics, with equals, hashCode and toString
 * using every field. taskResId is the only field that may be null: imageName is checked in the
 * constructor, and the two ids are primitives.
 */
package com.dranolio.gym.fragments.movementTraining;

abstract class $AutoValue_TeachingStep extends TeachingStep {

  private final int titleResId;
  private final int textResId;
  /**
   * A boxed Integer, so unlike the two int ids it may be null.
   */
  private final Integer taskResId;
  private final String imageName;

  $AutoValue_TeachingStep(
      int titleResId,
      int textResId,
      Integer taskResId,
      String imageName) {
    this.titleResId = titleResId;
    this.textResId = textResId;
    this.taskResId = taskResId;
    if (imageName == null) {
      throw new NullPointerException("Null imageName");
    }
    this.imageName = imageName;
  }

  @Override
  public int titleResId() {
    return titleResId;
  }

  @Override
  public int textResId() {
    return textResId;
  }

  @Override
  public Integer taskResId() {
    return taskResId;
  }

  @Override
  public String imageName() {
    return imageName;
  }

  @Override
  public String toString() {
    return "TeachingStep{"
        + "titleResId=" + titleResId + ", "
        + "textResId=" + textResId + ", "
        + "taskResId=" + taskResId + ", "
        + "imageName=" + imageName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TeachingStep) {
      TeachingStep that = (TeachingStep) o;
      return (this.titleResId == that.titleResId())
           && (this.textResId == that.textResId())
           && (this.taskResId == null ? that.taskResId() == null : this.taskResId.equals(that.taskResId()))
           && (this.imageName.equals(that.imageName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= titleResId;
    h *= 1000003;
    h ^= textResId;
    h *= 1000003;
    // A null taskResId contributes 0, so null and an id of 0 hash alike while equals still tells
    // them apart.
    h ^= (taskResId == null) ? 0 : taskResId.hashCode();
    h *= 1000003;
    h ^= imageName.hashCode();
    return h;
  }

}
