package compat

import androidx.core.app.NotificationCompat

/** The app's notification builder: AndroidX's compat builder. */
typealias NotificationBuilder = NotificationCompat.Builder
