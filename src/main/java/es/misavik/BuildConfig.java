package es.misavik;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "es.misavik";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "9.3.1";
  public static final int VERSION_CODE = 142;
}
