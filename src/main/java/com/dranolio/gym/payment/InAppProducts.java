/*
 * Value type holding the store inventory, the ordered product ids, their listing details, and the
 * active purchase with its details when there is one. create returns the generated subclass, which
 * rejects null for the first three values.
 */
package com.dranolio.gym.payment;

import java.util.List;

public abstract class InAppProducts {

  public static InAppProducts create(
      Inventory inventory,
      List<String> productIdList,
      List<SkuDetails> skuDetailsList,
      Purchase activePurchase,
      SkuDetails activePurchaseProductInfo) {
    return new AutoValue_InAppProducts(inventory, productIdList, skuDetailsList, activePurchase, activePurchaseProductInfo);
  }

  public abstract Inventory inventory();

  public abstract List<String> productIdList();

  public abstract List<SkuDetails> skuDetailsList();

  public abstract Purchase activePurchase();

  public abstract SkuDetails activePurchaseProductInfo();

  /**
   * Requires both values to be present; either one on its own counts as no active purchase.
   */
  public boolean hasActivePurchase() {
    return activePurchase() != null && activePurchaseProductInfo() != null;
  }

}
