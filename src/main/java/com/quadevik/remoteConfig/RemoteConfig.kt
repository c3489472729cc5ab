package com.quadevik.remoteConfig

/**
 * The app's main remote-config object.
 */
interface RemoteConfig : RemoteConfigOwner
