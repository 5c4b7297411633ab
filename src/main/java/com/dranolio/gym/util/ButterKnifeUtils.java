/*
 * Two ButterKnife setters that apply one value to each view in a bound list: VISIBILITY passes an
 * Integer to setVisibility and ENABLED passes a Boolean to setEnabled; both ignore the index
 * argument.
 */
package com.dranolio.gym.util;

import android.view.View;

import butterknife.ButterKnife;

public class ButterKnifeUtils {

    public static final ButterKnife.Setter<View, Integer> VISIBILITY = new ButterKnife.Setter<View, Integer>() {
        @Override
        public void set(View view, Integer value, int index) {
            view.setVisibility(value);
        }
    };

    public static final ButterKnife.Setter<View, Boolean> ENABLED = new ButterKnife.Setter<View, Boolean>() {
        @Override
        public void set(View view, Boolean value, int index) {
            view.setEnabled(value);
        }
    };
}
