package com.dranolio.core.util.dagger;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetype is the same as that of a {@link
 * android.app.Service}
 * to be memorably annotated
 */
@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {}
