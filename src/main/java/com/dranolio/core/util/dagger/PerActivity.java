package com.dranolio.core.util.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A scoping annotation to permit objects whose lifetype is the same as that of an {@link
 * android.app.Activity}
 * to be memorably annotated
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
