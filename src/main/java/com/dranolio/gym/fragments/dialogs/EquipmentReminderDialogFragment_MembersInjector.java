package com.dranolio.gym.fragments.dialogs;

import b.b_2;

import com.dranolio.gym.util.WeightUtils;

import javax.a.a_2;

public final class EquipmentReminderDialogFragment_MembersInjector implements b_2<EquipmentReminderDialogFragment> {
  private final a_2<WeightUtils> weightUtilsProvider;

  public EquipmentReminderDialogFragment_MembersInjector(a_2<WeightUtils> weightUtilsProvider) {  
    this.weightUtilsProvider = weightUtilsProvider;
  }

  @Override
  public void injectMembers(EquipmentReminderDialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // onCreateDialog formats every weight through this field, so it must be set before the dialog
    // is built.
    instance.weightUtils = weightUtilsProvider.get();
  }

  public static b_2<EquipmentReminderDialogFragment> create(   a_2<WeightUtils> weightUtilsProvider) {  
    return new EquipmentReminderDialogFragment_MembersInjector(weightUtilsProvider);
  }

  /**
   * Sets the same field as injectMembers, without the null check.
   */
  public static void injectWeightUtils(EquipmentReminderDialogFragment instance, a_2<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }
}
