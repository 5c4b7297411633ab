package com.dranolio.core.user.interfaces;

import rx.c_2;

/**
 * Lets logout be called through this type alone.
 */
public interface Logoutable {

    c_2<Void> logout();
}
