/*
 * Gathers device, locale, carrier and network facts through stateless helpers on one singleton
 * object, so calls need no set order and share no state. Only the advertising ID lookup suspends;
 * it moves its blocking call onto the IO dispatcher. The telephony and interface helpers catch
 * failures and return an empty string or false instead of throwing.
 */
package com.app.repository.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AndroidUtils {

    /**
     * Any exception from the lookup, or a missing ID, yields an empty string, so callers never
     * receive null.
     */
    suspend fun getAdvertisingId(context: Context): String {
        val info = withContext(Dispatchers.IO) {
            try {
                AdvertisingIdClient.getAdvertisingIdInfo(context)
            } catch (e: Exception) {
                null
            }
        }
        return info?.id ?: ""
    }

    fun getCountryCode(): String {
        // From API 24 the configuration holds a locale list whose first entry is the primary one;
        // older releases expose a single locale. System resources reflect the device setting
        // rather than any app override.
        val locale = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            Resources.getSystem().configuration.locales[0] else Resources.getSystem().configuration.locale
        return locale.country
    }

    fun getVersionCode(context: Context): Long {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // From API 28 the full 64-bit code is read; earlier releases only offer the 32-bit int,
        // which is widened to Long.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) packageInfo.longVersionCode else packageInfo.versionCode.toLong()
    }

    @SuppressLint("HardwareIds")
    fun getAndroidId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }

    fun getLanguage(context: Context): String {
        // Unlike getCountryCode, this reads the given context's configuration, so it follows that
        // context's resources.
        return context.resources.configuration.locale.language
    }

    fun getNetworkOperator(context: Context): String {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            // When the registered network operator code is empty, the SIM operator code is
            // returned instead.
            var plmn = manager.networkOperator
            if (plmn.isEmpty())
                plmn = manager.simOperator
            plmn
        } catch (e: Throwable) {
            e.printStackTrace()
            ""
        }
    }

    fun getSimCountryIso2(context: Context): String {
        return try {
            val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            manager.simCountryIso
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    fun isVpnActive(): Boolean {
        return try {
            val intf = Collections.list(NetworkInterface.getNetworkInterfaces())
            // An interface counts only when it is up, has at least one address and its name starts
            // with tun or ppp; an up tun0 with an address returns true.
            intf.any { it.isUp && it.interfaceAddresses.isNotEmpty() && (it.name.startsWith("tun") || it.name.startsWith("ppp")) }
        } catch (e: Throwable) {
            e.printStackTrace()
            false
        }
    }
}
