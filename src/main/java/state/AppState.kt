package state

import android.app.Activity
import com.soldemex.free.App

/** The in-memory app flags, kept on the App instance. */
class AppState(private val app: App) {
    /** The privacy consent read at start (App.enabled); the privacy screen sets it on consent. */
    var privacyAgreed: Boolean
        get() = app.enabled
        set(value) {
            app.enabled = value
        }
}

val Activity.appState: AppState
    get() = AppState(application as App)
