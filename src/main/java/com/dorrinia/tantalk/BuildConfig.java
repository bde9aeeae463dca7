package com.dorrinia.tantalk;

/** Build constants, as a generated BuildConfig holds them. */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dorrinia.tantalk";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    // The default host: the same as AppSettings' default host.
    public static final String BASE_URL = "https://app.example";
    public static final String FORMAL_HOST = "https://app.example";
    public static final String TEST_HOST = "https://test.app.example";
}
