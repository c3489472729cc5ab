package com.quadevik.remoteConfig

/**
 * An object whose properties are read from remote config through the delegates of this package.
 */
interface RemoteConfigOwner
