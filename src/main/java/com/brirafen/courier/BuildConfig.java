package com.brirafen.courier;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.brirafen.kdl.courier";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "JTMailCourier";
  public static final int VERSION_CODE = 22;
  public static final String VERSION_NAME = "1.3.10";

  public static final String BASE_URL = "http://server.example/agent/";
  public static final String AppId = "YOUR_APP_ID";
  public static final String StarAppId = "YOUR_STAR_APP_ID";
  public static final String BaiduOcrName = "YOUR_BAIDU_OCR_NAME";
  public static final String BaiduOcrKey = "YOUR_BAIDU_OCR_KEY";
  public static final String AUTHORITIES = "com.brirafen.kdl.courier.fileprovider";
  public static final String serverType = "Formal";
  public static final String ENVIRONMENT = "jtMail";

  public static final String BASE_PREFIX = "api";
}
