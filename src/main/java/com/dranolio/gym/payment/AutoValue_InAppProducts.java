/*
 * Concrete value class behind InAppProducts.create: it stores the five values, exposes them
 * through the abstract accessors, and builds equality, hashing and text from all five. The
 * inventory, the product id list and the SkuDetails list must be non-null, while the active
 * purchase and its details may be null.
 */
package com.dranolio.gym.payment;

import java.util.List;

final class AutoValue_InAppProducts extends InAppProducts {

  private final Inventory inventory;
  private final List<String> productIdList;
  private final List<SkuDetails> skuDetailsList;
  private final Purchase activePurchase;
  private final SkuDetails activePurchaseProductInfo;

  /**
   * The null checks run in field order, so when several values are null the message names the
   * first one; for example, a null inventory and a null id list give "Null inventory".
   */
  AutoValue_InAppProducts(
      Inventory inventory,
      List<String> productIdList,
      List<SkuDetails> skuDetailsList,
      Purchase activePurchase,
      SkuDetails activePurchaseProductInfo) {
    if (inventory == null) {
      throw new NullPointerException("Null inventory");
    }
    this.inventory = inventory;
    if (productIdList == null) {
      throw new NullPointerException("Null productIdList");
    }
    this.productIdList = productIdList;
    if (skuDetailsList == null) {
      throw new NullPointerException("Null skuDetailsList");
    }
    this.skuDetailsList = skuDetailsList;
    this.activePurchase = activePurchase;
    this.activePurchaseProductInfo = activePurchaseProductInfo;
  }

  @Override
  public Inventory inventory() {
    return inventory;
  }

  @Override
  public List<String> productIdList() {
    return productIdList;
  }

  @Override
  public List<SkuDetails> skuDetailsList() {
    return skuDetailsList;
  }

  @Override
  public Purchase activePurchase() {
    return activePurchase;
  }

  @Override
  public SkuDetails activePurchaseProductInfo() {
    return activePurchaseProductInfo;
  }

  @Override
  public String toString() {
    return "InAppProducts{"
        + "inventory=" + inventory + ", "
        + "productIdList=" + productIdList + ", "
        + "skuDetailsList=" + skuDetailsList + ", "
        + "activePurchase=" + activePurchase + ", "
        + "activePurchaseProductInfo=" + activePurchaseProductInfo
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InAppProducts) {
      InAppProducts that = (InAppProducts) o;
      // Accepts any InAppProducts, not only this class, and compares through its accessors; the
      // two nullable fields count as equal when both are null.
      return (this.inventory.equals(that.inventory()))
           && (this.productIdList.equals(that.productIdList()))
           && (this.skuDetailsList.equals(that.skuDetailsList()))
           && ((this.activePurchase == null) ? (that.activePurchase() == null) : this.activePurchase.equals(that.activePurchase()))
           && ((this.activePurchaseProductInfo == null) ? (that.activePurchaseProductInfo() == null) : this.activePurchaseProductInfo.equals(that.activePurchaseProductInfo()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds in each field in turn by multiplying by 1000003 and then XORing its hash, using 0 for
    // a null field; for example, after the first two steps h is 1000003 ^ inventory.hashCode().
    // Equal objects get equal values because the same fields feed equals.
    int h = 1;
    h *= 1000003;
    h ^= inventory.hashCode();
    h *= 1000003;
    h ^= productIdList.hashCode();
    h *= 1000003;
    h ^= skuDetailsList.hashCode();
    h *= 1000003;
    h ^= (activePurchase == null) ? 0 : activePurchase.hashCode();
    h *= 1000003;
    h ^= (activePurchaseProductInfo == null) ? 0 : activePurchaseProductInfo.hashCode();
    return h;
  }

}
