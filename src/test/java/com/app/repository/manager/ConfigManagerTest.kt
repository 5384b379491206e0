/*
 * Starts a local ApiServer and points the Retrofit base URL at it through a system property. It
 * then runs ConfigManager twice over one PreferencesStore. The first run fetches and stores the
 * config. The second runs after the server has stopped, so the stored copy is the only source.
 * AdConfigCache is cleared before each run, so the ad groups asserted afterwards must come from
 * ConfigManager.
 */
package com.app.repository.manager

import adcache.AdConfigCache
import android.app.Application
import android.content.Context
import androidx.datastore.preferences.core.edit
import apiserver.ApiServer
import app.api.ConfigApi
import app.network.HttpClientProvider_ProvideHttpClientFactory
import app.network.RetrofitProvider_RetrofitFactory
import com.google.gson.Gson
import com.soldemex.free.store.PreferencesStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import prefs.PreferencesKeys
import resource.Resource

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigManagerTest {
    @Test
    fun freshAppFetchesAndCachesTheConfigAndKeepsItWithTheServerDown() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferencesStore(context)
        // The store and the static ad cache outlive a test, so both are emptied first.
        store.dataStore.edit { it.clear() }
        AdConfigCache.adGroups.clear()
        // Port 0 lets the server take any free port.
        val server = ApiServer.start(0)
        // The property is set before the Retrofit instance is built, so the client targets this
        // server.
        System.setProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        val api = RetrofitProvider_RetrofitFactory.retrofit(
            HttpClientProvider_ProvideHttpClientFactory.provideHttpClient(), Gson()
        ).create(ConfigApi::class.java)
        try {
            // Nothing cached and the bundled config stays encoded: no config yet.
            val fresh = ConfigManager(api, context, store, Gson())
            assertTrue(fresh.getCurrentConfigModel() is Resource.ErrorResource)
            // getData(true) forces a network fetch.
            val fetched = fresh.configHolder.getData(true).value as Resource.SuccessResource
            assertEquals(120, fetched.data.vgfNavLimit)
            // One fetch also writes the nav limit into the store.
            assertEquals(120, store.getValue(PreferencesKeys.navLimit, 0).first())
            // The fetch writes the second app black list into the app_filter preferences that the
            // VPN app filter reads.
            assertEquals(setOf("com.android.vending"),
                context.getSharedPreferences("app_filter", Context.MODE_PRIVATE).getStringSet("app_black_list2", null))
            assertEquals("home-native", AdConfigCache.adGroups.getValue("AD_HOME").sources[0].unitId)
        } finally {
            // The server is stopped and the property cleared even if an assert fails.
            server.stop()
            System.clearProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY)
        }
        // The next start, with the server down, reads back the config it cached.
        AdConfigCache.adGroups.clear()
        // Here the client still targets the stopped server, so any config this manager has must
        // come from the store.
        val restarted = ConfigManager(api, context, store, Gson())
        val cached = restarted.getCurrentConfigModel() as Resource.SuccessResource
        assertEquals(120, cached.data.vgfNavLimit)
        // The cached copy keeps nested parts of the config, not only the nav limit.
        assertEquals(2, cached.data.updateCfgs!!.version)
        // Building the manager restores the ad groups from the cached config.
        assertEquals("home-native", AdConfigCache.adGroups.getValue("AD_HOME").sources[0].unitId)
        // A forced fetch now fails and returns an error resource.
        assertTrue(restarted.configHolder.getData(true).value is Resource.ErrorResource)
        // The failed fetch leaves the stored nav limit and the ad groups in place.
        assertEquals(120, store.getValue(PreferencesKeys.navLimit, 0).first())
        assertEquals("home-native", AdConfigCache.adGroups.getValue("AD_HOME").sources[0].unitId)
    }
}
