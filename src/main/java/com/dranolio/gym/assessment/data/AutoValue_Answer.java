/*
 * Concrete Answer that stores the two values and defines equality, hashing and a readable toString
 * over them.
 */
package com.dranolio.gym.assessment.data;

final class AutoValue_Answer extends Answer {

  private final int mainText;
  private final Integer subline;

  AutoValue_Answer(
      int mainText,
      Integer subline) {
    this.mainText = mainText;
    this.subline = subline;
  }

  @Override
  public int mainText() {
    return mainText;
  }

  @Override
  public Integer subline() {
    return subline;
  }

  @Override
  public String toString() {
    return "Answer{"
        + "mainText=" + mainText + ", "
        + "subline=" + subline
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Answer) {
      Answer that = (Answer) o;
      // mainText compares as a primitive. subline is a boxed Integer, so it uses equals with a
      // null check, because == would compare references.
      return (this.mainText == that.mainText())
           && (this.subline == null ? that.subline() == null : this.subline.equals(that.subline()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying by 1000003 and xoring its hash; a null subline
    // contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= this.mainText;
    h *= 1000003;
    h ^= (subline == null) ? 0 : this.subline.hashCode();
    return h;
  }

}
