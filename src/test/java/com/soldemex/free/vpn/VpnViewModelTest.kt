/*
 * Checks under Robolectric that VpnViewModel.changeMode stores the mode in the value
 * getNavCountFlow reads, using a real PreferencesStore, VpsManager and Retrofit-built VpsApi.
 */
package com.soldemex.free.vpn

import android.os.Looper
import app.api.VpsApi
import app.network.HttpClientProvider_ProvideHttpClientFactory
import app.network.RetrofitProvider_RetrofitFactory
import com.app.repository.manager.VpsManager
import com.app.repository.source.VpsRepository
import com.google.gson.Gson
import com.soldemex.free.ext.getNavCountFlow
import com.soldemex.free.store.PreferencesStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VpnViewModelTest {
    @Test
    fun theModeChangeModeWritesIsTheOneTheConnectCodeReads() {
        val context = RuntimeEnvironment.getApplication()
        val store = PreferencesStore(context)
        val api = RetrofitProvider_RetrofitFactory.retrofit(
            HttpClientProvider_ProvideHttpClientFactory.provideHttpClient(), Gson()
        ).create(VpsApi::class.java)
        val viewModel = VpnViewModel(store, VpsManager(VpsRepository(api, context), context, store, Gson()))

        // changeMode returns a job whose work may wait on the paused main looper, so the loop
        // idles that looper every 10 ms until the job completes or 10 seconds pass; after a
        // timeout the assertion still runs.
        val job = viewModel.changeMode(3)
        val end = System.currentTimeMillis() + 10_000
        while (!job.isCompleted && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(3, runBlocking { store.getNavCountFlow().first() })
    }
}
