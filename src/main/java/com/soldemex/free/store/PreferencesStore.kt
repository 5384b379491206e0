/*
 * Exposes the preferences DataStore as flows of one key's value, re-emitting whenever any stored
 * preference changes.
 */
package com.soldemex.free.store

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import prefs.dataStore

class PreferencesStore(context: Context) {
  val dataStore: DataStore<Preferences> = context.dataStore

  fun <T> getValueOrNull(key: Preferences.Key<T>): Flow<T?> {
    val dataStoreFlow = dataStore.data.map { p -> p[key] }
    return dataStoreFlow
  }

  fun <T> getValue(key: Preferences.Key<T>, o: T): Flow<T> {
    // An absent key yields o instead, e.g. a missing Long key with o = -1 emits -1.
    val dataStoreFlow = dataStore.data.map { p -> p[key] ?: o }
    return dataStoreFlow
  }
}
