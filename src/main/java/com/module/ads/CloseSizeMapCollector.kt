package com.module.ads

import kotlinx.coroutines.flow.FlowCollector
import prefs.PreferencesKeys
import w0.a_2

class CloseSizeMapCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    /**
     * Casts each value to a_2 and emits b of closeSize; other types throw ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        val preferences = value as a_2
        downstream.emit(preferences.b(PreferencesKeys.closeSize))
    }
}
