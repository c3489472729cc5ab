package com.quadevik.mitevel.base.router

/**
 * Which of the app's notifications opened a link; sent as the "notificationType" extra of the
 * intent that SchemeFilterActivity receives.
 */
enum class NotificationType(val value: String) {
    NewsBar("newsbar")
}
