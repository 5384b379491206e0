package com.soldemex.free.ui.dialog

import androidx.datastore.preferences.core.edit
import prefs.PreferencesKeys
import app.ui.dialog.UpdateDialogFragment

class SaveUpdateDialogTimeAction(private val dialog: UpdateDialogFragment) {
    // Stores the time at which the update dialog was shown.
    suspend fun run() {
        // Epoch milliseconds. Each call overwrites the previous value, so only the latest showing
        // is kept.
        dialog.preferencesStore.dataStore.edit { preferences ->
            preferences[PreferencesKeys.LAST_UPDATE_DIALOG_TIME] = System.currentTimeMillis()
        }
    }
}
