/*
 * Application entry point that starts two endless background refresh loops, one for configuration
 * and one for the VPS model, registers two activity lifecycle callbacks, and reads the stored
 * enabled flag before startup finishes.
 */
package com.soldemex.free

import callbacks.LifecycleCallbacks
import com.app.repository.manager.ConfigManager
import com.app.repository.manager.VpsManager
import com.soldemex.free.store.PreferencesStore
import core.ActivityTracker
import app.di.BaseApplication
import app.di.ManagerPair
import javax.inject.Inject
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import prefs.PreferencesKeys

class App : BaseApplication() {

    @Inject
    lateinit var vpsManager: VpsManager

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var store: PreferencesStore

    var enabled = false

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(LifecycleCallbacks.instance)
        ManagerPair(vpsManager, configManager).apply {
            // GlobalScope ties both loops to the process rather than to any component, so they
            // keep running until the process ends.
            GlobalScope.launch {
                coroutineScope {
                    // UNDISPATCHED runs each child at once on the outer coroutine's thread until
                    // its first suspension, so the first fetch begins without waiting for
                    // dispatch.
                    launch(start = CoroutineStart.UNDISPATCHED) {
                        configManager.configHolder.getData(true)
                        while (true) {
                            // The interval is read again each cycle in minutes, default 60, then
                            // converted to milliseconds; 15 gives 15 * 1000 * 60 = 900000 ms.
                            delay(
                                configManager.store.getValue(PreferencesKeys.intervalMinutesKey, 60).first() * 1000 * 60L
                            )
                            if (isActive) {
                                configManager.configHolder.getData(true)
                            } else break
                        }
                    }

                    launch(start = CoroutineStart.UNDISPATCHED) {
                        while (true) {
                            vpsManager.getVpsModel(cacheMode = true)
                            // The VPS model is fetched immediately, then every 30 minutes (1800000
                            // ms).
                            delay(30 * 60 * 1000L)
                            if (!isActive) break
                        }
                    }
                }
            }
        }
        registerActivityLifecycleCallbacks(ActivityTracker.instance)
        // runBlocking holds the calling thread until the store emits its first value, so enabled
        // is set before onCreate returns; it defaults to false.
        runBlocking { enabled = store.getValue(PreferencesKeys.enabledKey, false).first() }
    }
}
