/*
 * Starts the in-process ApiServer once for the whole class, points the Retrofit factory at it
 * through a system property, and drives the app's ConfigApi and VpsApi against it. The server and
 * both API proxies live in the companion object, so every test shares one server and whatever it
 * has recorded. The tests cover three areas: the config payload with its version-gated update
 * offer, the server list with the certificate for the chosen server, and the location and upload
 * endpoints, whose request bodies the server keeps for inspection.
 */
package app.api

import apiserver.ApiServer
import app.network.HttpClientProvider_ProvideHttpClientFactory
import app.network.RetrofitProvider_RetrofitFactory
import com.app.repository.model.CertRequest
import com.app.repository.model.ConfigModel
import com.app.repository.model.Port
import com.app.repository.model.VpsModel
import com.google.gson.Gson
import com.network.model.CurrentServer
import com.network.model.PingModel
import com.network.model.PortsInfo
import com.network.model.ServersStatus
import com.network.model.VpsStatusModel
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

/** The app's Retrofit API against the replacement server started in-process. */
class ApiServerTest {
    companion object {
        private const val PKG = "com.soldemex.free"
        private lateinit var server: ApiServer
        private lateinit var configApi: ConfigApi
        private lateinit var vpsApi: VpsApi

        @BeforeClass
        @JvmStatic
        fun start() {
            // Port 0 lets the system pick a free port, and baseUrl() then reports the one actually
            // bound.
            server = ApiServer.start(0)
            // The property is set before the Retrofit instance is built, so the client is created
            // against this server's URL.
            System.setProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
            val retrofit = RetrofitProvider_RetrofitFactory.retrofit(
                HttpClientProvider_ProvideHttpClientFactory.provideHttpClient(), Gson()
            )
            configApi = retrofit.create(ConfigApi::class.java)
            vpsApi = retrofit.create(VpsApi::class.java)
        }

        @AfterClass
        @JvmStatic
        fun stop() {
            server.stop()
            // Clearing the property after stopping keeps later test classes from inheriting the
            // URL of a stopped server.
            System.clearProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY)
        }
    }

    /**
     * One request instance is shared by the server-list and location tests.
     */
    private val vpsRequest = VpsModel.Request(null, "en", PKG, 35, 1)

    @Test
    fun configOffersTheUpdateOnlyToOlderVersions() = runBlocking {
        val request = ConfigModel.Request(null, false, "US", "en", PKG, "", 35, "us", 1)
        val config = configApi.getConfig(request)
        assertEquals(200, config.status)
        assertEquals(120, config.vgfNavLimit)
        assertEquals("US", config.vgfPriorityCountry)
        assertTrue(config.splashAdFirst)
        assertEquals("home-native", config.adCfgs.first { it.adPlace == "ad_home" }.adSource[0].placeId)
        assertEquals(2, config.updateCfgs!!.version)
        assertEquals(PKG, config.updateCfgs!!.packageName)
        // Asking again with ver = 2 returns no updateCfgs, so a client already at the offered
        // version 2 is not offered it.
        assertNull(configApi.getConfig(request.copy(ver = 2)).updateCfgs)
    }

    @Test
    fun certificateNamesTheRemotesOfTheServerTheListChose() = runBlocking {
        val list = vpsApi.getVpsData(vpsRequest)
        // Free servers and pro_servers come back as separate lists, each in the order the server
        // defines.
        assertEquals(listOf("us-ny-1", "de-fr-1", "jp-tk-1"), list.servers.map { it.alisa_name })
        assertEquals(listOf("gb-ld-1"), list.pro_servers.map { it.alisa_name })
        assertEquals(listOf(Port("udp", "22194"), Port("tcp", "22443")), list.servers[1].oports)
        assertEquals(listOf(Port("tcp", "22500")), list.servers[1].tports)
        assertEquals(1, list.cert_ver)
        // de-fr-1 is the least loaded free server
        val cert = vpsApi.getVpsCert(list.cert_url!!, CertRequest(0))
        assertEquals(200, cert.status)
        // The remote lines carry de-fr-1's oports from the list, udp 22194 then tcp 22443, both at
        // 127.0.0.1. This ties the certificate to the server the list picked rather than to the
        // first entry.
        assertEquals(
            listOf("remote 127.0.0.1 22194 udp", "remote 127.0.0.1 22443 tcp"),
            cert.ovpn.lines().filter { it.startsWith("remote ") }
        )
        // The strongswan field must hold a parseable X.509 certificate whose subject names the
        // same loopback host that remoteId reports.
        val x509 = CertificateFactory.getInstance("X.509")
            .generateCertificate(cert.strongswan.byteInputStream()) as X509Certificate
        assertTrue(x509.subjectX500Principal.name.contains("CN=127.0.0.1"))
        assertEquals("127.0.0.1", cert.remoteId)
        assertFalse(cert.username.isEmpty() || cert.password.isEmpty())
        // The call still returns a parsed body, and its status of 404 carries the unknown-server
        // result inside the payload.
        assertEquals(404, vpsApi.getVpsCert(server.baseUrl() + "vps/cert?server=none", CertRequest(0)).status)
    }

    @Test
    fun locatesTheCallerAndRecordsUploads() = runBlocking {
        val location = vpsApi.getLocation(vpsRequest)
        assertEquals("127.0.0.1", location.ip)
        assertEquals("US", location.country_short)
        assertTrue(location.result)

        val current = CurrentServer(0, 12, listOf(PortsInfo(22194, 0, 300, 1)), "de-fr-1", "DE", "127.0.0.1")
        vpsApi.uploadVpsStatus(
            VpsStatusModel("aid", "US", current, "127.0.0.1", "en", PKG, "", 35, "us", 1, true, "", 1L), PKG
        )
        vpsApi.uploadVpsPing(
            PingModel("aid", "US", "en", PKG, "", 35, listOf(ServersStatus(12, "de-fr-1", "DE", "127.0.0.1")),
                "us", 1, false, "", 2L), PKG
        )
        // single() requires exactly one recorded upload of each kind; that holds because no other
        // test in this shared-server class uploads.
        val status = server.statusUploads().single()
        assertEquals(PKG, status["packageName"].asString)
        // The server keeps the raw JSON, so these reads check the serialized field names
        // packageName and currentServer.serverAlias as well as their values.
        assertEquals("de-fr-1", status["currentServer"].asJsonObject["serverAlias"].asString)
        val ping = server.pingUploads().single()
        // The 12 read back here is the ping time given to ServersStatus in the upload above.
        assertEquals(12, ping["serversStatus"].asJsonArray[0].asJsonObject["pingTime"].asInt)
    }
}
