/*
 * Sets the fragment's weightUtils field from the Provider given at construction, asking the
 * provider again on every injection.
 */
package com.dranolio.gym.fragments.dialogs;

import dagger.MembersInjector;

import com.dranolio.gym.util.WeightUtils;

import javax.inject.Provider;

public final class EquipmentReminderDialogFragment_MembersInjector implements MembersInjector<EquipmentReminderDialogFragment> {
  private final Provider<WeightUtils> weightUtilsProvider;

  public EquipmentReminderDialogFragment_MembersInjector(Provider<WeightUtils> weightUtilsProvider) {  
    this.weightUtilsProvider = weightUtilsProvider;
  }

  @Override
  public void injectMembers(EquipmentReminderDialogFragment instance) {
    // A null target is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static MembersInjector<EquipmentReminderDialogFragment> create(   Provider<WeightUtils> weightUtilsProvider) {  
    return new EquipmentReminderDialogFragment_MembersInjector(weightUtilsProvider);
  }

  /**
   * Does the same assignment but takes the provider directly instead of using one held by an
   * instance. It does no null check on the fragment.
   */
  public static void injectWeightUtils(EquipmentReminderDialogFragment instance, Provider<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }
}
