/*
 * Keeps one shared StateFlow, which the initializer builds on first use and the refresher may
 * overwrite. getData holds the refresh lock and then initData takes the init lock, so concurrent
 * first callers build the value only once.
 */
package com.soldemex.free.util

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataHolder<T>(val initializer: suspend () -> T, val refresher: suspend () -> T) {
    private val initMutex: Mutex
    private val refreshMutex: Mutex
    lateinit var mValue: MutableStateFlow<T>
    init {
        initMutex = Mutex()
        refreshMutex = Mutex()
    }
    suspend fun getData(refresh: Boolean): StateFlow<T> {
        return refreshMutex.withLock {
            initData()
            if (refresh) {
                try {
                    mValue.value = refresher()
                } catch (e: Exception) {
                    // Keep the current value if the refresh fails
                }
            }
            mValue
        }
    }
    suspend fun initData() : T {
        return initMutex.withLock {
            // If the initializer throws, the field stays unset and the next call tries again.
            if (!this::mValue.isInitialized) {
                mValue = MutableStateFlow<T>(initializer())
            }
            mValue.value
        }
    }
}
