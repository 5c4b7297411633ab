package com.dranolio.core.util.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetype is the same as that of an {@link
 * android.app.Activity}
 * to be memorably annotated
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {}
