package com.pelletro.setrules;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pelletro.setrules";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "OP";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "V1.0.2";
}
