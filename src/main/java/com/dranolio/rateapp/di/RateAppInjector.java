/*
 * Declares the single hook that fills a RateAppDialog's dependencies.
 */
package com.dranolio.rateapp.di;

import com.dranolio.rateapp.RateAppDialog;

public interface RateAppInjector {
    void inject(RateAppDialog ratingDialog);
}
