/*
 * Holds a shared RxJava predicate for text input and cannot be instantiated.
 */
package com.dranolio.rateapp.util;

import rx.functions.Func1;

public final class Utils {

    /**
     * Gives false for null or "", and true for any other text, including whitespace such as " ".
     */
    public static final Func1<CharSequence, Boolean> IS_NOT_EMPTY_FUNCTION
            = new Func1<CharSequence, Boolean>() {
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
