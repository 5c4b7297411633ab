package com.dranolio.gym;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.dranolio.gym";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 362;
  public static final String VERSION_NAME = "1.9.13";
  public static final String FILE_PROVIDER_AUTHORITY = "com.dranolio.gym.fileprovider";
}
