package com.quadevik.mitevel.base

object AppConfig {
    /**
     * Read once from BuildConfig; fixed for the whole process.
     */
    val isRelease: Boolean = BuildConfig.IS_RELEASE
}
