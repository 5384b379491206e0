package com.soldemex.free.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import apiserver.ApiServer
import app.network.RetrofitProvider_RetrofitFactory
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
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
