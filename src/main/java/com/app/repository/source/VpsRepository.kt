/*
 * Wraps calls to a VpsApi for location, server data and certificates, and builds two device
 * reports for upload. Each fetch returns a Resource, turning any exception into an ErrorResource
 * instead of throwing. uploadVpsStatus reports the selected server: a ping, per-port results
 * drained from the shared VpnStateManager list, and device and locale fields. uploadVpsPing pings
 * every given server and uploads the results, returning nothing.
 */
package com.app.repository.source

import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import app.api.VpsApi
import com.app.repository.model.CertRequest
import com.app.repository.model.CertResponse
import com.app.repository.model.LocationModel
import com.app.repository.model.Server
import com.app.repository.model.VpsModel
import com.app.repository.utils.AndroidUtils
import com.network.model.CurrentServer
import com.network.model.PingModel
import com.network.model.PortsInfo
import com.network.model.ServersStatus
import com.network.model.VpsStatusModel
import ping.IpUtil
import request.VpsRequestFactory
import resource.Resource
import app.vpn.VpnStateManager

class VpsRepository(private val vpsApi: VpsApi, private val context: Context) {

    /**
     * The request comes from VpsRequestFactory using the stored context; failures come back as an
     * ErrorResource.
     */
    suspend fun getLocation(): Resource<LocationModel> {
        return try {
            Resource.SuccessResource(vpsApi.getLocation(VpsRequestFactory.createRequest(context)))
        } catch (e: Exception) {
            Resource.ErrorResource(e)
        }
    }

    suspend fun getVpsCert(server: String, certVer: Int): Resource<CertResponse> {
        return try {
            Resource.SuccessResource(vpsApi.getVpsCert(server, CertRequest(certVer)))
        } catch (e: Exception) {
            Resource.ErrorResource(e)
        }
    }

    suspend fun getVpsData(): Resource<VpsModel.Response> {
        // The request is built outside the try, so an exception thrown while creating it reaches
        // the caller instead of becoming an ErrorResource.
        val request = VpsRequestFactory.createRequest(context)
        return try {
            Resource.SuccessResource(vpsApi.getVpsData(request))
        } catch (e: Exception) {
            Resource.ErrorResource(e)
        }
    }

    suspend fun uploadVpsStatus(
        server: Server,
        position: Int,
        localIp: String
    ): Resource<Unit> = try {
        // Take a snapshot of the collected connection info and reset it for the next report
        val ports = VpnStateManager.Holder.INSTANCE.connectInfoList.run {
            // The list is cleared before the upload, so if the upload later fails these entries
            // are not sent again.
            toList().also { clear() }
        }
        // For each port entry, a non-numeric port becomes -1, success maps to 0 and failure to 1,
        // and duration goes through toInt; for example port "443", success true, duration 120.7
        // gives PortsInfo(443, 0, 120, type).
        val model = VpsStatusModel(
            aid = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: "",
            country = AndroidUtils.getCountryCode(),
            currentServer = CurrentServer(
                auto = position,
                pingTime = IpUtil.getPing(server.host),
                portsInfo = ports.map { PortsInfo(it.port.toIntOrNull() ?: -1, if (it.success) 0 else 1, it.duration.toInt(), it.type) },
                serverAlias = server.alisa_name,
                serverCountry = server.country,
                serverIp = server.host
            ),
            ip = localIp,
            lang = context.resources.configuration.locale.language,
            pkg = context.packageName,
            plmn = AndroidUtils.getNetworkOperator(context),
            sdk = Build.VERSION.SDK_INT,
            simCountryIos = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simCountryIso
            } catch (e: Exception) {
                // A failed SIM country lookup is logged and sent as an empty string rather than
                // failing the whole report.
                e.printStackTrace()
                ""
            },
            ver = AndroidUtils.getVersionCode(context).toInt(),
            bvpn = AndroidUtils.isVpnActive(),
            adid = AndroidUtils.getAdvertisingId(context),
            timestamp = System.currentTimeMillis()
        )
        // The package name is passed to the API alongside the model.
        vpsApi.uploadVpsStatus(model, context.packageName)
        Resource.SuccessResource(Unit)
    } catch (e: Exception) {
        Resource.ErrorResource(e)
    }

    suspend fun uploadVpsPing(vps: List<Server>) {
        try {
            // Each server is pinged in list order, and an empty list gives an empty serversStatus;
            // ID, language and SIM country come from AndroidUtils helpers rather than the direct
            // lookups used in uploadVpsStatus.
            val model = PingModel(
                aid = AndroidUtils.getAndroidId(context) ?: "",
                country = AndroidUtils.getCountryCode(),
                lang = AndroidUtils.getLanguage(context),
                pkg = context.packageName,
                plmn = AndroidUtils.getNetworkOperator(context),
                sdk = Build.VERSION.SDK_INT,
                serversStatus = vps.map { ServersStatus(IpUtil.getPing(it.host), it.alisa_name, it.country, it.host) },
                simCountryIos = AndroidUtils.getSimCountryIso2(context),
                ver = AndroidUtils.getVersionCode(context).toInt(),
                bvpn = AndroidUtils.isVpnActive(),
                timestamp = System.currentTimeMillis(),
                adid = AndroidUtils.getAdvertisingId(context)
            )
            vpsApi.uploadVpsPing(model, context.packageName)
        } catch (e: Exception) {
            // Ping reporting failures are ignored
        }
    }
}
