// Stand-in for Firebase Analytics (com.google.firebase:firebase-analytics), not served by Maven
// Central: each event is recorded with its parameters in the log, through Timber.
package com.google.firebase.analytics

import android.os.Bundle
import timber.log.Timber

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        val text = params?.keySet()?.sorted()?.joinToString(", ") { "$it=${params.get(it)}" }
        Timber.tag("FirebaseAnalytics").i("event %s {%s}", name, text ?: "")
    }

    internal companion object {
        val instance = FirebaseAnalytics()
    }
}
