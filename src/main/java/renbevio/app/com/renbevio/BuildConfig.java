package renbevio.app.com.renbevio;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "renbevio.app.com.renbevio";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "apk_prod";

  public static final int VERSION_CODE = 1244;

  public static final String VERSION_NAME = "prod_2.120.1";
}
