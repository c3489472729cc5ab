package com.quadevik.mitevel.base.push.manager

/**
 * One shared instance, created on first access; lazy synchronizes creation by default.
 */
private val pushManagerInstance: PushTokenReporter by lazy {
    PushManager()
}

fun pushManager(): PushTokenReporter = pushManagerInstance

/**
 * The one dispatcher every received push goes through.
 */
val pushService: PushDispatcher by lazy {
    PushService()
}
