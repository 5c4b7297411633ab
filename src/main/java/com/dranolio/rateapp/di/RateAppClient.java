/*
 * Declares the factory that produces a RateAppInjector bound to a given RateAppDialog.
 */
package com.dranolio.rateapp.di;

import com.dranolio.rateapp.RateAppDialog;

public interface RateAppClient {
    RateAppInjector build(RateAppDialog dialog);
}
