package com.torvero.zcx;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.torvero.zcx";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "8.2";
  public static final String BASE_URL = "http://api-host.example/api/";
  public static final String BASE_URL_IMG = "http://api-host.example/";
  public static final boolean IS_DEBUG = false;
}
