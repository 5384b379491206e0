package com.module.ads

import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferencesKeys
import androidx.datastore.preferences.core.Preferences

class CloseSizeMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    /**
     * Casts each value to Preferences and emits its closeSize; other types throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val preferences = value as Preferences
        downstream.emit(preferences[PreferencesKeys.closeSize])
    }
}
