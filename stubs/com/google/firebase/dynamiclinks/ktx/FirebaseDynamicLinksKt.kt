// Stand-in for the Kotlin extensions of Firebase Dynamic Links (firebase-dynamic-links-ktx), which
// are not served. They build links through the served firebase-dynamic-links builders; as those
// builders have setters only, the DSL properties here can be set but not read.
// The short-link service (a Firebase host) cannot be reached either: shortLinkAsync answers with the
// link the served builder makes from the app's own values (its long form), as a short link would
// lead to.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

private fun setOnly(): Nothing = throw UnsupportedOperationException("set-only builder property")

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLink.Builder.() -> Unit): Task<ShortDynamicLink> {
    val builder = createDynamicLink()
    builder.init()
    val link = builder.buildDynamicLink().uri
    return Tasks.forResult(object : ShortDynamicLink {
        override fun getShortLink(): Uri = link
        override fun getPreviewLink(): Uri = link.buildUpon().appendQueryParameter("d", "1").build()
        override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
    })
}

var DynamicLink.Builder.link: Uri
    get() = setOnly()
    set(value) {
        setLink(value)
    }

var DynamicLink.Builder.domainUriPrefix: String
    get() = setOnly()
    set(value) {
        setDomainUriPrefix(value)
    }

fun DynamicLink.Builder.androidParameters(
    packageName: String,
    init: DynamicLink.AndroidParameters.Builder.() -> Unit
) {
    val builder = DynamicLink.AndroidParameters.Builder(packageName)
    builder.init()
    setAndroidParameters(builder.build())
}

var DynamicLink.AndroidParameters.Builder.minimumVersion: Int
    get() = setOnly()
    set(value) {
        setMinimumVersion(value)
    }

fun DynamicLink.Builder.socialMetaTagParameters(init: DynamicLink.SocialMetaTagParameters.Builder.() -> Unit) {
    val builder = DynamicLink.SocialMetaTagParameters.Builder()
    builder.init()
    setSocialMetaTagParameters(builder.build())
}

var DynamicLink.SocialMetaTagParameters.Builder.title: String
    get() = setOnly()
    set(value) {
        setTitle(value)
    }

var DynamicLink.SocialMetaTagParameters.Builder.description: String
    get() = setOnly()
    set(value) {
        setDescription(value)
    }

var DynamicLink.SocialMetaTagParameters.Builder.imageUrl: Uri
    get() = setOnly()
    set(value) {
        setImageUrl(value)
    }

fun DynamicLink.Builder.googleAnalyticsParameters(init: DynamicLink.GoogleAnalyticsParameters.Builder.() -> Unit) {
    val builder = DynamicLink.GoogleAnalyticsParameters.Builder()
    builder.init()
    setGoogleAnalyticsParameters(builder.build())
}

var DynamicLink.GoogleAnalyticsParameters.Builder.source: String
    get() = setOnly()
    set(value) {
        setSource(value)
    }
