/*
 * Logout as an Observable<Void>, so callers subscribe for completion or errors.
 */
package com.dranolio.core.user.interfaces;

import rx.Observable;

public interface Logoutable {

    Observable<Void> logout();
}
