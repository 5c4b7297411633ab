/*
 * Immutable value holder for an assessment screen. The constructor stores a required screen type
 * and an optional step, and equals, hashCode and toString are all defined over exactly those two
 * fields. The parcel handling lives in the concrete subclass that extends this class.
 */
package com.dranolio.gym.assessment.data;

abstract class $AutoValue_AssessmentScreen extends AssessmentScreen {

  private final Type type;
  private final AssessmentStep assessmentStep;

  $AutoValue_AssessmentScreen(
      Type type,
      AssessmentStep assessmentStep) {
    // The type is mandatory and construction fails fast without it. assessmentStep may be null,
    // and equals and hashCode handle that case explicitly.
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.assessmentStep = assessmentStep;
  }

  @Override
  public Type type() {
    return type;
  }

  @Override
  public AssessmentStep assessmentStep() {
    return assessmentStep;
  }

  @Override
  public String toString() {
    return "AssessmentScreen{"
        + "type=" + type + ", "
        + "assessmentStep=" + assessmentStep
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AssessmentScreen) {
      AssessmentScreen that = (AssessmentScreen) o;
      return (this.type.equals(that.type()))
           && ((this.assessmentStep == null) ? (that.assessmentStep() == null) : this.assessmentStep.equals(that.assessmentStep()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= (assessmentStep == null) ? 0 : this.assessmentStep.hashCode();
    return h;
  }

}
