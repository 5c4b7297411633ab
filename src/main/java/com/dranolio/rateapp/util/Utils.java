package com.dranolio.rateapp.util;

import rx.c.e_2;

public final class Utils {

    /**
     * Both null and zero-length input count as empty, so either makes it return false.
     */
    public static final e_2<CharSequence, Boolean> IS_NOT_EMPTY_FUNCTION
            = new e_2<CharSequence, Boolean>() {
        @Override
        public Boolean call(CharSequence charSequence) {
            return !isNullOrEmpty(charSequence);
        }

        private boolean isNullOrEmpty(CharSequence charSequence) {
            return charSequence == null || charSequence.length() == 0;
        }
    };

    private Utils() {
    }

}
