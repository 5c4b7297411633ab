/*
 * Copies the fragment's required launch extras into its fields, after the parent class's injector
 * has filled the inherited ones. A missing extra stops injection with an exception that names the
 * key and the field.
 */
package com.dranolio.gym.fragments.details;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.data.MachineWorkoutParams;

public class MachineWorkoutDetailFragment$$ExtraInjector
{
  public static void inject(Dart.Finder finder, MachineWorkoutDetailFragment target, Object source) {
    AbstractWorkoutDetailFragment$$ExtraInjector.inject(finder, target, source);
    Object value = finder.getExtra(source, "extra_instance_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'extra_instance_id' for field 'machineWorkoutId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast to Long matches newInstance, which stores this key with putLong.
    target.machineWorkoutId = ((Long) value).longValue();
    value = finder.getExtra(source, "extra_params");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'extra_params' for field 'machineWorkoutParams' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.machineWorkoutParams = (MachineWorkoutParams)value;
  }

}
