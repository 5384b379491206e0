/*
 * Counts ad clicks per calendar day and decides whether a stored daily limit is reached.
 * navClickTime marks when today's counting began and dailyNavCount holds the running count.
 * addOnceNavClick updates both. isNavLimit reads them together with navLimit, and isSameDay
 * decides whether the stored time still belongs to today.
 */
package com.soldemex.free.ext

import kotlinx.coroutines.Dispatchers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

import com.soldemex.free.store.PreferencesStore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

import prefs.PreferencesKeys

fun PreferencesStore.getNavCountFlow(): Flow<Int> =
    getValue(PreferencesKeys.navCount, 0)

/**
 * Returns false when there is no click from today, so a count left over from an earlier day never
 * blocks ads. For example, with navLimit 3 and dailyNavCount 3 today, it returns true. A navLimit
 * of 0 never limits.
 */
suspend fun isNavLimit(preferencesStore: PreferencesStore): Boolean {
    val nowTime = System.currentTimeMillis()
    val navClickTime =
        preferencesStore.getValue(PreferencesKeys.navClickTime, -1L).first()
    val needPoint = isSameDay(navClickTime, nowTime)
    if (!needPoint) {
        return false
    }
    val dailyNavCount =
        preferencesStore.getValue(PreferencesKeys.dailyNavCount, 0).first()
    val navLimit = preferencesStore.getValue(PreferencesKeys.navLimit, 0).first()
    return navLimit > 0 && dailyNavCount >= navLimit
}

/**
 * navClickTime is read before the edit, outside its transaction. On a new day, the time and count
 * restart: a count of 5 from yesterday becomes 1 and stores the current time.
 */
suspend fun PreferencesStore.addOnceNavClick(): Preferences = withContext(Dispatchers.IO) {
    val nowTime = System.currentTimeMillis()
    val navClickTime =
        getValue(PreferencesKeys.navClickTime, -1L).first()
    dataStore.edit { preferences ->
        val isSameDay = isSameDay(navClickTime, nowTime)
        if (isSameDay) {
            val dailyNavCount = preferences[PreferencesKeys.dailyNavCount] ?: 0
            preferences[PreferencesKeys.dailyNavCount] = dailyNavCount + 1
        } else {
            preferences[PreferencesKeys.navClickTime] = nowTime
            preferences[PreferencesKeys.dailyNavCount] = 1
        }
    }
}

/**
 * Negative values, such as the -1 default meaning no click yet, never match. It compares year and
 * day-of-year in the default time zone, so 23:59 and 00:01 the next day give false.
 */
fun isSameDay(timestamp1: Long, timestamp2: Long): Boolean {
    if (timestamp1 < 0 || timestamp2 < 0) {
        return false
    }
    val cal1 = java.util.Calendar.getInstance().apply { timeInMillis = timestamp1 }
    val cal2 = java.util.Calendar.getInstance().apply { timeInMillis = timestamp2 }
    return cal1.get(java.util.Calendar.YEAR) == cal2.get(java.util.Calendar.YEAR) &&
            cal1.get(java.util.Calendar.DAY_OF_YEAR) == cal2.get(java.util.Calendar.DAY_OF_YEAR)
}
