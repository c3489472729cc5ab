// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics). The one version served
// here, play-services-measurement-api 24.0.0, carries Kotlin 2.4 metadata that this build's Kotlin
// compiler cannot read. Analytics is a reporting host: events are written to the log and go nowhere.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle
import android.util.Log
import com.google.firebase.Firebase

class FirebaseAnalytics private constructor() {
    fun logEvent(name: String, params: Bundle?) {
        Log.d("FirebaseAnalytics", "event $name ${params ?: ""}")
    }

    companion object {
        internal val instance by lazy { FirebaseAnalytics() }

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}

/** The app's one FirebaseAnalytics, as `Firebase.analytics`. */
val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.instance
