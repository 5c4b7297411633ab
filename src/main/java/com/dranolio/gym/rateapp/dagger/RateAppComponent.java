/*
 * Fragment-scoped Dagger component that inherits its injection methods from RateAppInjector.
 */
package com.dranolio.gym.rateapp.dagger;

import com.dranolio.core.util.dagger.PerFragment;
import com.dranolio.rateapp.di.RateAppInjector;

@PerFragment
public interface RateAppComponent extends RateAppInjector {}
