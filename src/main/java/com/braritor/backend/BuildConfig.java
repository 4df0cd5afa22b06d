package com.braritor.backend;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.braritor.backend";
  public static final String BUILD_TYPE = "release";
  public static final String BASE_URL_LIVE = "https://api.backend.example/";
  public static final String BASE_URL_UAT = "https://api.backend.example/";
  public static final int VERSION_CODE = 47;
  public static final String VERSION_NAME = "4.1.0";
}
