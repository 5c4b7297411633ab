/*
 * Copies required launch arguments from a source object into a BarbellCoupletDetailFragment. The
 * parent class's extras are filled first, then the couplet params and the couplet id, and an
 * IllegalStateException stops attachment if either key is absent.
 */
package com.dranolio.gym.fragments.details;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.data.BarbellCoupletParams;

public class BarbellCoupletDetailFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, BarbellCoupletDetailFragment target, Object source) {
    AbstractWorkoutDetailFragment$$ExtraInjector.inject(finder, target, source);
                
    Object obj;
    
    obj = finder.getExtra(source, "extra_params");
    if (null == obj) {
      throw new IllegalStateException("Required extra with key 'extra_params' for field 'params' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.params = (BarbellCoupletParams) obj;
    obj = finder.getExtra(source, "extra_instance_id");
    if (null == obj) {
      throw new IllegalStateException("Required extra with key 'extra_instance_id' for field 'barbellCoupletId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Object is unboxed through Long, so a stored value of any other boxed type fails with
    // ClassCastException rather than being converted.
    target.barbellCoupletId = (long) obj;
  }
}
