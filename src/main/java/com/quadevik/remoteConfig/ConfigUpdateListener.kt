package com.quadevik.remoteConfig

/**
 * Registered on the remote config for values pushed while the app runs; it holds the config it
 * was registered on. The stand-in remote config pushes no values, so nothing reaches it here.
 */
class ConfigUpdateListener(val config: Any)
