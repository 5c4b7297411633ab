/*
 * Declares an annotation that is kept at runtime and shown in Javadoc, carrying one optional
 * string element.
 */
package com.dranolio.gym.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
public @interface DranolioApi {
    String value() default "";
}
