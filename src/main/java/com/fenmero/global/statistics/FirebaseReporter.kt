/*
 * Forwards a bundle to Firebase Analytics under the given event name, creating the analytics
 * instance lazily on first use.
 */
package com.fenmero.global.statistics

import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics

internal object FirebaseReporter {
    private val firebaseAnalytics by lazy {
        Firebase.analytics
    }

    fun logEvent(event: Bundle, eventId: String) {
        firebaseAnalytics.logEvent(eventId, event)
    }
}
