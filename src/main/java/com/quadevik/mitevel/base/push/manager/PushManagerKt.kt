package com.quadevik.mitevel.base.push.manager

/**
 * One shared instance, created on first access; lazy synchronizes creation by default.
 */
val pushManager: PushTokenReporter by lazy {
    PushManager()
}

/**
 * The one dispatcher every received push goes through.
 */
val pushService: PushDispatcher by lazy {
    PushService()
}
