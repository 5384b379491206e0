package com.soldemex.free.ui

import adcache.AdConfigCache
import android.app.Activity
import androidx.activity.ComponentActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import apiserver.ApiServer
import app.network.RetrofitProvider_RetrofitFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import com.module.ads.AdsRequestManager
import com.module.ads.dialog.FullscreenNativeAdsDialog
import com.soldemex.free.App
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import prefs.dataStore
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf

/** Screens under test reach the replacement API server; the main looper runs while they wait for it. */
abstract class ScreenTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            System.setProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY)
        }
    }

    /** The stored settings live as long as the test process: each test leaves them as a fresh install has them. */
    @After
    fun clearSettings() {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
    }

    /** The ad requests the screens cache outlive the test; leave them as a fresh install has them. */
    @After
    fun clearAdRequests() {
        AdsRequestManager.cacheJobs.values.forEach { it.cancel() }
        AdsRequestManager.cacheJobs.clear()
        AdsRequestManager.cache.clear()
        AdConfigCache.adGroups.clear()
    }

    /** Stores a setting as the app does. */
    protected fun <T> store(key: Preferences.Key<T>, value: T) {
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it[key] = value } }
    }

    /** Waits for the config fetch the app starts with: its ad places and ad settings are then set. */
    protected fun awaitConfig() {
        waitUntil { AdConfigCache.adGroups.isNotEmpty() }
        // The fetch's last step, storing the config, follows; getData waits for the refresh that runs it.
        runBlocking { (RuntimeEnvironment.getApplication() as App).configManager.configHolder.getData(false) }
    }

    /** The texts in [view] and its children: a placeholder ad names its unit there. */
    protected fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Waits for [activity] to close; the texts of the full-screen ad it opened on leaving, none without one. */
    protected fun exitAd(activity: Activity): List<String> {
        waitUntil { activity.isFinishing }
        val id = shadowOf(activity).nextStartedActivity?.getIntExtra("id", 0) ?: return emptyList()
        return texts(FullscreenNativeAdsDialog.pendingAds[id]!!.view)
    }

    /** Leaves [first] by Back, which loads the exit ad; leaving a screen [open] opens later shows it only while [setting] allows. */
    protected fun assertExitAdFollows(first: ComponentActivity, setting: Preferences.Key<Boolean>, open: () -> ComponentActivity) {
        first.onBackPressedDispatcher.onBackPressed()
        waitUntil { first.isFinishing }
        for (allowed in listOf(false, true)) {
            store(setting, allowed)
            val again = open()
            again.onBackPressedDispatcher.onBackPressed()
            assertEquals(allowed, "back-native" in exitAd(again))
        }
    }

    /** Runs the main looper until [done] holds, for at most ten seconds. */
    protected fun waitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A view of the activity's screen (the screens' activities extend raw types, whose findViewById is erased). */
    protected fun <T : View> Activity.find(id: Int): T = window.decorView.findViewById(id)

    /** Taps the toolbar's up button. */
    protected fun clickUp(toolbar: Toolbar) {
        (0 until toolbar.childCount).map(toolbar::getChildAt)
            .first { it.contentDescription == toolbar.navigationContentDescription }
            .performClick()
    }
}
