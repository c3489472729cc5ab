package com.quadevik.mitevel.base;

/**
 * The build's constants, which the Android build would generate: version 2.5.5 (code 255, as the
 * manifest says). This build has no release signing or key, so it is not a release build.
 */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String APPLICATION_ID = "com.quadevik.mitevel";
    public static final String BUILD_TYPE = "debug";
    public static final int VERSION_CODE = 255;
    public static final String VERSION_NAME = "2.5.5";
    public static final boolean IS_RELEASE = false;

    private BuildConfig() {
    }
}
