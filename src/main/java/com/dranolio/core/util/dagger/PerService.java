package com.dranolio.core.util.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A scoping annotation to permit objects whose lifetype is the same as that of a {@link
 * android.app.Service}
 * to be memorably annotated
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {}
