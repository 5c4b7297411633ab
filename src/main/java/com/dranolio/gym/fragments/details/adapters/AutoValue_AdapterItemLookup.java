/*
 * Concrete immutable holder behind AdapterItemLookup.create; it stores the four values as given
 * and defines value equality over them.
 */
package com.dranolio.gym.fragments.details.adapters;

final class AutoValue_AdapterItemLookup extends AdapterItemLookup {
  private final int viewType;

  private final Integer roundIndex;

  private final Integer totalRoundIndex;

  private final Integer exerciseIndex;

  AutoValue_AdapterItemLookup(
      int viewType,
      Integer roundIndex,
      Integer totalRoundIndex,
      Integer exerciseIndex) {
    this.viewType = viewType;
    this.roundIndex = roundIndex;
    this.totalRoundIndex = totalRoundIndex;
    this.exerciseIndex = exerciseIndex;
  }

  @Override
  public int viewType() {
    return viewType;
  }

  @Override
  public Integer roundIndex() {
    return roundIndex;
  }

  @Override
  public Integer totalRoundIndex() {
    return totalRoundIndex;
  }

  @Override
  public Integer exerciseIndex() {
    return exerciseIndex;
  }

  @Override
  public String toString() {
    return "AdapterItemLookup{"
        + "viewType=" + viewType + ", "
        + "roundIndex=" + roundIndex + ", "
        + "totalRoundIndex=" + totalRoundIndex + ", "
        + "exerciseIndex=" + exerciseIndex
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any AdapterItemLookup, not only this class. viewType is compared by value and each
    // Integer with equals; two nulls count as equal, and null never equals a number.
    if (o instanceof AdapterItemLookup) {
      AdapterItemLookup that = (AdapterItemLookup) o;
      return (this.viewType == that.viewType())
           && (this.roundIndex == null ? that.roundIndex() == null : this.roundIndex.equals(that.roundIndex()))
           && (this.totalRoundIndex == null ? that.totalRoundIndex() == null : this.totalRoundIndex.equals(that.totalRoundIndex()))
           && (this.exerciseIndex == null ? that.exerciseIndex() == null : this.exerciseIndex.equals(that.exerciseIndex()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order: multiply the running value by 1000003, then XOR in
    // the next field, using 0 for a null Integer; int overflow wraps silently. With every Integer
    // null and viewType 0, each XOR changes nothing, so the result is 1000003 to the fourth power
    // modulo 2^32.
    int h = 1;
    h *= 1000003;
    h ^= viewType;
    h *= 1000003;
    h ^= (roundIndex == null) ? 0 : this.roundIndex.hashCode();
    h *= 1000003;
    h ^= (totalRoundIndex == null) ? 0 : this.totalRoundIndex.hashCode();
    h *= 1000003;
    h ^= (exerciseIndex == null) ? 0 : this.exerciseIndex.hashCode();
    return h;
  }
}
