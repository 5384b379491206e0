/*
 * Loads the server list from stored JSON, a bundled encrypted asset or the network, then applies
 * the VPN certificate and credentials that come with it. It also pings the hosts to pick a fast
 * server and publishes which server is current. selectedServer is set from outside and fastServer
 * is set by startPing; the two collectors launched in init merge them into currentServer, and a
 * selection takes priority. After any successful load, processVpsData runs certificate handling
 * first and then the ping. getVpsModel applies the stored certificate before it serves the model,
 * and localCertLoaded makes this happen only once.
 */
package com.app.repository.manager

import android.content.Context
import androidx.datastore.preferences.core.edit
import certificate.CertificateManager
import com.app.repository.bean.ServerType
import com.app.repository.model.CertResponse
import com.app.repository.model.Server
import com.app.repository.model.VpsModel
import com.app.repository.source.VpsRepository
import com.telnelor.Crypts
import com.soldemex.free.ext.getNavCountFlow
import com.soldemex.free.store.PreferencesStore
import com.soldemex.free.util.DataHolder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.module.ikev2.security.LocalCertificateKeyStoreProvider
import com.module.openvpn.VpnProfile
import com.module.openvpn.core.ConfigParser
import credentials.VpnCredentials
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ping.IpUtil
import prefs.PreferencesKeys
import app.vpn3.ProfileHolder
import app.AppScope
import scope.WorkScope
import resource.Resource
import state.ServerDefaults
import state.ServerState
import tunnel.TunnelManager
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.security.KeyStore
import java.security.Security
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class VpsManager constructor(
    private val repository: VpsRepository,
    private val context: Context,
    private val store: PreferencesStore,
    private val gson: Gson
) {
    /**
     * Server chosen explicitly; null means no choice, which lets the fast server take over in
     * currentServer.
     */
    val selectedServer: MutableStateFlow<Server?> = MutableStateFlow(null)

    /**
     * Set at the end of applyCertificate, even when parts of it failed; while false, getVpsModel
     * first applies the certificate stored under CERT_DATA.
     */
    private var localCertLoaded = false

    internal var fastServer: MutableStateFlow<Server?> = MutableStateFlow(null)

    /**
     * Declared before currentServerState because properties initialize in declaration order and
     * that initializer reads this value.
     */
    internal val initialServer = ServerState(ServerType.None, ServerDefaults.EMPTY)

    private var currentServerState: MutableStateFlow<ServerState> = MutableStateFlow(initialServer)

    /**
     * Read-only view of the merged state that both collectors write.
     */
    val currentServer: StateFlow<ServerState> = currentServerState

    /**
     * Each flow is collected in its own AppScope coroutine, so updates reach currentServer through
     * those coroutines rather than inside the assignment to selectedServer or fastServer.
     */
    init {
        AppScope.launch {
            selectedServer.collect(ServerSelectCollector(this@VpsManager, currentServerState))
        }
        AppScope.launch {
            fastServer.collect(FastServerCollector(this@VpsManager, currentServerState))
        }
    }

    /**
     * The first lambda reads the stored or bundled list and the second fetches it from the
     * repository; both run processVpsData on success.
     */
    private val vpsModelHolder = DataHolder(
        { loadVpsModel() },
        { fetchVpsData() }
    )

    val locationModelHolder = DataHolder(
        { repository.getLocation() },
        { repository.getLocation() }
    )

    suspend fun getVpsModel(cacheMode: Boolean): StateFlow<Resource<VpsModel.Response>> {
        if (!localCertLoaded) {
            // join makes the caller wait until the stored certificate is applied, so credentials
            // are ready before the model is returned; an empty stored value skips this step.
            AppScope.launch {
                store.getValue(PreferencesKeys.CERT_DATA, "").first()
                    ?.takeIf { it.isNotEmpty() }
                    ?.let {
                        val certData = Gson().fromJson(it, CertResponse::class.java)
                        applyCertificate(certData)
                    }
            }.join()
        }
        val vpsModel = vpsModelHolder.getData(cacheMode)
        return vpsModel
    }

    private suspend fun loadVpsModel(): Resource<VpsModel.Response> = withContext(Dispatchers.IO) {
        return@withContext try {
            // A missing key or unparsable stored JSON yields null, which falls through to the
            // bundled asset instead of failing the load.
            val cachedModel = try {
                store.dataStore.data
                    .map { preferences -> preferences[PreferencesKeys.VPS_DATA] }
                    .first()
                    ?.let {
                        gson.fromJson(it, VpsModel.Response::class.java)
                    }
            } catch (e: Exception) {
                null
            }

            // Bundled fallback: the asset is decrypted into a JSON server array and wrapped in a
            // response that carries only those servers and status 200.
            val response = cachedModel ?: context.assets.open("vps.json")
                .use { inputStream ->
                    val data = String(Crypts.decryptData(inputStream.readBytes()))
                    val servers: List<Server> = gson.fromJson(data, object : TypeToken<List<Server>>() {}.type)
                    VpsModel.Response(null, 0, null, emptyList(), servers, 200)
                }
            // Runs before the result is returned, so the certificate update and the fast-server
            // pick happen on every successful load.
            processVpsData(response)

            Resource.SuccessResource(response)
        } catch (e: Exception) {
            Resource.ErrorResource(e)
        } catch (e: LinkageError) {
            Resource.ErrorResource(Exception(e))
        }
    }

    private suspend fun fetchVpsData(): Resource<VpsModel.Response> {
        val result = repository.getVpsData()
        // Logs one event per request, marked success or fail and carrying either the response
        // status code or the error message.
        Firebase.analytics.logEvent("Obtain_vps_request") {
            when (result) {
                is Resource.ErrorResource -> {
                    param("vps_status", "fail")
                    param("message", result.exception.message ?: "")
                }
                is Resource.SuccessResource -> {
                    param("vps_status", "success")
                    param("code", result.data.status.toLong())
                }
                else -> {}
            }
        }
        if (result is Resource.SuccessResource) {
            store.getValue(PreferencesKeys.SELECT_COUNTRIES, "").first()
            processVpsData(result.data)
            // Saving here lets loadVpsModel serve this response later from VPS_DATA; the save
            // happens only after processVpsData returns without throwing.
            store.dataStore.edit { preferences ->
                preferences[PreferencesKeys.VPS_DATA] = gson.toJson(result.data)
            }
        } else if (result is Resource.ErrorResource) {
            // Errors are rethrown rather than returned, so the holder's caller sees an exception;
            // other Resource kinds are returned unchanged.
            throw result.exception
        }
        return result
    }

    suspend fun findFastVps(servers: List<Server>): Server? {
        // SELECT_COUNTRIES holds a comma-separated list; when no server's country matches it,
        // every server becomes a candidate.
        val preferredCountries = store.getValue(PreferencesKeys.SELECT_COUNTRIES, "").first().split(",")
        val hosts = servers.filter { it.country in preferredCountries }
        var filteredServers = servers
        if (hosts.isNotEmpty()) {
            filteredServers = hosts
        }

        if (filteredServers.isEmpty()) {
            return null
        }

        // The comparator reads IpUtil on each comparison, so hosts without a ping result (-1) sort
        // last.
        val sortedServers = filteredServers.sortedWith(HostPingComparator())

        val faseHost = sortedServers[0].host

        val faseHostAddress = IpUtil.getPing(faseHost)

        // Servers whose ping is at most 20 above the fastest one
        val range = IntRange(
            faseHostAddress,
            faseHostAddress + 20
        )

        // Walks the sorted list and stops at the first ping outside the range; for example, pings
        // 35, 48, 60 and -1 give the range 35..55 and keep the 35 and 48 servers.
        val subList = buildList {
            for (server in sortedServers) {
                val ipToByte = IpUtil.getPing(server.host)
                if (ipToByte in range) {
                    add(server)
                } else {
                    break
                }
            }
        }
        // One of the near-equal servers is chosen at random, so repeated calls may return
        // different servers.
        return subList.random()
    }

    suspend fun startPing(data: VpsModel.Response) {
        val servers = data.servers ?: return
        // Hosts are deduplicated; null servers or an empty host set end the call here without
        // touching fastServer.
        val mapTo = servers.map { it.host }.toSet()
        if (mapTo.isEmpty()) return
        IpUtil.startPing(mapTo)
        // The ping upload runs in WorkScope and is not awaited, so it neither delays nor fails the
        // fast-server pick.
        WorkScope.launch {
            repository.uploadVpsPing(servers)
        }
        val fastVps = findFastVps(servers)
        // May set null when findFastVps finds no candidate, and FastServerCollector ignores null.
        fastServer.value = fastVps
    }

    suspend fun processVpsData(data: VpsModel.Response) {
        // Certificate handling runs first, so credentials are updated before the fast server is
        // published.
        processCertData(data)
        startPing(data)
    }

    private suspend fun processCertData(data: VpsModel.Response) {
        // The default of -1 makes any cert_ver of 0 or more trigger a first download; for example,
        // stored 3 and received 4 fetches, while received 3 does not.
        val certVer = store.getValue(PreferencesKeys.CERT_VERSION, -1).first()
        if (data.cert_ver > certVer) {
            val certData = data.cert_url?.let { repository.getVpsCert(it, data.cert_ver) }
            if (certData is Resource.SuccessResource) {
                applyCertificate(certData.data)
                // Version and data are saved only after a successful fetch and apply, so a failed
                // download is tried again on the next processing.
                store.dataStore.edit { preferences ->
                    preferences[PreferencesKeys.CERT_VERSION] = data.cert_ver
                    preferences[PreferencesKeys.CERT_DATA] = Gson().toJson(certData.data)
                }
            }
        }
    }

    private fun applyCertificate(data: CertResponse) {
        val ovpnData = data.ovpn
        // The OpenVPN profile comes from the ovpn text; a read or parse error installs an empty
        // profile named Profile instead.
        val reader = InputStreamReader(ByteArrayInputStream(ovpnData.toByteArray()))
        val cp = ConfigParser()
        try {
            cp.parseConfig(reader)
            reader.close()
            ProfileHolder.Holder.instance.profile = cp.toProfile()
        } catch (e: IOException) {
            e.printStackTrace()
            ProfileHolder.Holder.instance.profile = VpnProfile("Profile")
        } catch (e: ConfigParser.ConfigParseError) {
            e.printStackTrace()
            ProfileHolder.Holder.instance.profile = VpnProfile("Profile")
        }

        val strongswanCert = data.strongswan

        // Stays null if the strongswan text cannot be parsed as an X.509 certificate.
        var localCert: X509Certificate? = null
        try {
            localCert = ByteArrayInputStream(strongswanCert.toByteArray()).use { inputStream ->
                val certificateFactory = CertificateFactory.getInstance("X.509")
                certificateFactory.generateCertificate(inputStream) as X509Certificate
            }
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        try {
            // Registers the local certificate provider, stores the certificate in its key store
            // and saves the resulting alias for VpnCredentials; any failure here is only logged.
            Security.addProvider(LocalCertificateKeyStoreProvider())
            val keyStore = KeyStore.getInstance("LocalCertificateStore")
            keyStore.load(null, null)

            keyStore.setCertificateEntry(null, localCert)
            VpnCredentials.certificate = keyStore.getCertificateAlias(localCert)

            // Reloads the certificate manager after the new entry is stored.
            CertificateManager.Holder.instance.reload()

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Credentials and the loaded flag are set even if the profile or certificate steps failed,
        // because each of those failures is caught above.
        VpnCredentials.username = data.username
        VpnCredentials.password = data.password
        VpnCredentials.remoteId = data.remoteId
        localCertLoaded = true
    }


    /**
     * Reports the current server with the connect mode and public IP, sending an empty IP when the location
     * lookup fails.
     */
    suspend fun uploadVpsStatus() {
        val server = currentServer.value.server
        val days = store.getNavCountFlow().first()
        val data = locationModelHolder.getData(false).value
        var ip: String? = null
        if (data is Resource.SuccessResource) {
            ip = data.data.ip
        }
        try {
            repository.uploadVpsStatus(server, days, ip ?: "")
        } finally {
            // Listeners are cleared whether or not the upload throws.
            TunnelManager.Holder.instance.tunnelListeners.clear()
        }
    }
}
