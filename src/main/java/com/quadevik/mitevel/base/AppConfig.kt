package com.quadevik.mitevel.base

object AppConfig {
    /**
     * Read once from BuildConfig; fixed for the whole process.
     */
    val isRelease: Boolean = BuildConfig.IS_RELEASE

    /** The signed x-client header (SecretApi methods) needs the key, which only a release has. */
    val enableSecretHeader: Boolean = isRelease
}
