/*
 * Runs VpsManager under Robolectric against a local ApiServer. The server is fed a copy of
 * servers.json in which the first server's host is rewritten. start() gives each test a fresh
 * server, API client, ping cache and empty store, and stop() clears the system properties again.
 * Manager calls that run on AppScope go through onMain, which drains the main looper until they
 * finish. Uploads sent in the background are polled with await until the server has recorded them.
 */
package com.app.repository.manager

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.edit
import apiserver.ApiServer
import app.AppScope
import app.api.VpsApi
import app.network.HttpClientProvider_ProvideHttpClientFactory
import app.network.RetrofitProvider_RetrofitFactory
import app.vpn.VpnStateManager
import app.vpn3.ProfileHolder
import cache.PingCache
import com.app.repository.bean.ServerType
import com.app.repository.model.VpsModel
import com.app.repository.source.VpsRepository
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.soldemex.free.store.PreferencesStore
import credentials.VpnCredentials
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import prefs.PreferencesKeys
import resource.Resource
import java.io.File

/** VpsManager against the API server, whose first server (us-ny-1) is moved to 127.0.0.2, where nothing answers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VpsManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val store = PreferencesStore(context)
    private lateinit var server: ApiServer
    private lateinit var api: VpsApi

    @Before
    fun start() {
        // The stub path is relative to the working directory of the test run.
        val data = JsonParser.parseString(File("stubs/apiserver/servers.json").readText()).asJsonObject
        data.getAsJsonArray("servers")[0].asJsonObject.addProperty("host", "127.0.0.2")
        val file = File.createTempFile("servers", ".json").apply { writeText(data.toString()); deleteOnExit() }
        // The server reads the rewritten copy through this property, so the property must be set
        // before start.
        System.setProperty("apiserver.data", file.path)
        server = ApiServer.start(0)
        System.setProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        api = RetrofitProvider_RetrofitFactory.retrofit(
            HttpClientProvider_ProvideHttpClientFactory.provideHttpClient(), Gson()
        ).create(VpsApi::class.java)
        PingCache.pingResults.clear()
        runBlocking { store.dataStore.edit { it.clear() } }
    }

    @After
    fun stop() {
        server.stop()
        System.clearProperty("apiserver.data")
        System.clearProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY)
    }

    /**
     * Each call builds a new manager over the same context and store, so a later manager sees what
     * an earlier one stored.
     */
    private fun manager() = VpsManager(VpsRepository(api, context), context, store, Gson())

    /** Runs block on the app scope (the main thread), running the main looper until it ends. */
    private fun <T> onMain(block: suspend () -> T): T {
        // The main looper is paused under Robolectric. Posted work runs only on idle(), and the
        // sleep gives background network calls time to finish.
        val job = AppScope.async { block() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // A final idle runs anything posted as the job completes. getCompleted rethrows if the
        // block failed.
        shadowOf(Looper.getMainLooper()).idle()
        return job.getCompleted()
    }

    private fun fetchList(manager: VpsManager) =
        onMain { manager.getVpsModel(true).value } as Resource.SuccessResource<VpsModel.Response>

    private fun <T> await(read: () -> T?): T {
        // After 10 seconds the loop stops, and read()!! throws if nothing has arrived.
        val until = System.currentTimeMillis() + 10_000
        while (read() == null && System.currentTimeMillis() < until) Thread.sleep(20)
        return read()!!
    }

    @Test
    fun listsServersWithPingsPicksTheFastestAndKeepsTheListWithTheServerDown() {
        val manager = manager()
        val list = fetchList(manager).data
        // The list keeps the file's order, even though the first server is unreachable.
        assertEquals(listOf("us-ny-1", "de-fr-1", "jp-tk-1"), list.servers.map { it.alisa_name })
        assertTrue(PingCache.pingResults.getValue("127.0.0.1") >= 0)
        val current = manager.currentServer.value
        // The manager picks the host that answered as the fastest current server.
        assertEquals(ServerType.Fast, current.type)
        assertEquals("127.0.0.1", current.server.host)

        server.stop()
        // With the server stopped, a new manager returns the same names from the list it stored.
        val cached = fetchList(manager()).data
        assertEquals(list.servers.map { it.alisa_name }, cached.servers.map { it.alisa_name })
    }

    @Test
    fun fetchesTheCertificateIntoAProfile() {
        fetchList(manager())
        val profile = ProfileHolder.Holder.instance.profile
        // The profile gets one connection for each port, both on the loopback host.
        assertEquals(listOf("127.0.0.1:22194", "127.0.0.1:22443"),
            profile.mConnections.map { "${it.mServerName}:${it.mServerPort}" })
        assertEquals("vpnuser", VpnCredentials.username)
        assertTrue(VpnCredentials.certificate!!.startsWith("local:"))
        // -1 is only the default, so reading 1 means the certificate version was stored.
        assertEquals(1, runBlocking { store.getValue(PreferencesKeys.CERT_VERSION, -1).first() })
    }

    @Test
    fun showsTheCallersLocation() {
        val location = onMain { manager().locationModelHolder.getData(true).value } as Resource.SuccessResource
        assertEquals("127.0.0.1", location.data.ip)
        // The location comes from the server, which reports the caller's address and a country.
        assertEquals("US", location.data.country_short)
    }

    @Test
    fun uploadsStatusAndPings() {
        val manager = manager()
        fetchList(manager)
        // The manager sends the ping upload in the background after the list fetch, so the test
        // waits for the first upload and maps each server's alias to its ping.
        val pings = await { server.pingUploads().firstOrNull() }["serversStatus"].asJsonArray
            .map { it.asJsonObject }.associate { it["serverAlias"].asString to it["pingTime"].asInt }
        // The rewritten host never answers, so its ping is uploaded as -1.
        assertEquals(-1, pings["us-ny-1"])
        assertTrue(pings.getValue("de-fr-1") >= 0)

        runBlocking { store.dataStore.edit { it[PreferencesKeys.CONNECT_MODE] = 2 } }
        // One queued connect entry gives the port that the status upload reports.
        VpnStateManager.Holder.INSTANCE.connectInfoList.add(VpnStateManager.ConnectInfo("22194", true, 300, 1))
        onMain { manager.uploadVpsStatus() }
        // single() requires exactly one status upload.
        val status: JsonObject = server.statusUploads().single()
        val current = status["currentServer"].asJsonObject
        assertEquals(manager.currentServer.value.server.alisa_name, current["serverAlias"].asString)
        // auto carries the CONNECT_MODE value of 2 that was set above.
        assertEquals(2, current["auto"].asInt)
        assertEquals(22194, current["portsInfo"].asJsonArray[0].asJsonObject["port"].asInt)
        assertEquals("127.0.0.1", status["ip"].asString)
        // The upload drains the queued connect entries.
        assertTrue(VpnStateManager.Holder.INSTANCE.connectInfoList.isEmpty())
    }
}
