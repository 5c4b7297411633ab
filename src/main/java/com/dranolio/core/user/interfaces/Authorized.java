package com.dranolio.core.user.interfaces;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marker annotation to indicate that the annotated Service is only accessible
 * for authorized users.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface Authorized {
}
