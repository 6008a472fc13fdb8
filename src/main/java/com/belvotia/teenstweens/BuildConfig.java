package com.belvotia.teenstweens;

/**
 * Build settings, in the place the Android build would generate them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = true;
  public static final String APPLICATION_ID = "com.belvotia.teenstweens";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  /** When true, local progress is neither uploaded nor merged with the server's results. */
  public static final boolean DISCARD_PROGRESS = false;
  /**
   * The app server's base URL. A setting: the start and the tests point it at the server
   * stand-in on this machine before the network module is built.
   */
  public static String SERVER_URL = "http://api.learning.example:8080/app-webapp/api/";
}
