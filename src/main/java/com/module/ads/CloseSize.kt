/*
 * Reads the stored close size once; a missing value becomes 80, then it is clamped into 40..100.
 */
package com.module.ads

import android.app.Activity
import kotlinx.coroutines.flow.first
import prefs.dataStore

suspend fun closeSize(activity: Activity): Int {
  val size = (CloseSizeFlow(activity.dataStore.data).first()
    ?.let { it as Int }
    ?: 80).coerceIn(40, 100)
    return size
}
