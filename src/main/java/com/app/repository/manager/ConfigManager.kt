/*
 * Fetches the app's remote configuration, saves chosen fields into a preferences DataStore and a
 * SharedPreferences string set, and rebuilds the shared ad placement map in AdConfigCache from it.
 * The configHolder field links two paths: its initializer loads a stored or asset-bundled config
 * on the IO dispatcher, and its refresher calls the network. Each network attempt is logged as an
 * analytics event, whether it succeeds or fails. AdConfigCache.adGroups is global state, and it is
 * replaced whenever a config is applied, either by fetchConfigData or by getCurrentConfigModel.
 */
package com.app.repository.manager

import adcache.AdConfigCache
import ads.AdGroup
import ads.AdUnit
import android.content.Context
import android.os.Build
import androidx.core.content.edit
import androidx.datastore.preferences.core.edit
import app.api.ConfigApi
import com.app.repository.model.ConfigModel
import com.app.repository.utils.AndroidUtils
import com.telnelor.Crypts
import com.soldemex.free.store.PreferencesStore
import com.soldemex.free.util.DataHolder
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import prefs.PreferencesKeys
import resource.Resource
import java.util.Locale

class ConfigManager(
    private val configApi: ConfigApi,
    private val context: Context,
    val store: PreferencesStore,
    private val gson: Gson
) {

    /**
     * Any exception from building the request, the API call or the storage writes becomes an
     * ErrorResource instead of propagating.
     */
    private suspend fun fetchConfigData(): Resource<ConfigModel.Response> {
        return try {
            val request = ConfigModel.Request(
                aid = AndroidUtils.getAndroidId(context),
                lang = AndroidUtils.getLanguage(context),
                pkg = context.packageName,
                sdk = Build.VERSION.SDK_INT,
                ver = AndroidUtils.getVersionCode(context),
                bvpn = AndroidUtils.isVpnActive(),
                country = AndroidUtils.getCountryCode(),
                plmn = AndroidUtils.getNetworkOperator(context),
                simCountryIos = AndroidUtils.getSimCountryIso2(context)
            )
            val result = configApi.getConfig(request)
            store.dataStore.edit {
                it[PreferencesKeys.VGF_START_TIME] = result.vgfStartTime
                it[PreferencesKeys.VGF_INTERVAL] = result.vgfInterval
                it[PreferencesKeys.VGF_MAX_CONN_TIME] = result.vgfMaxConnTime
                it[PreferencesKeys.VGF_MAX_FLOW] = result.vgfMaxFlow
                it[PreferencesKeys.VGF_NAV_LIMIT] = result.vgfNavLimit
                it[PreferencesKeys.VGF_PRIORITY_COUNTRY] = result.vgfPriorityCountry
                it[PreferencesKeys.VGF_EXTRA_AD] = result.vgfExtraAd
                it[PreferencesKeys.IP_BACK_AD] = result.ipBackAd
                it[PreferencesKeys.REPORT_BACK_AD] = result.reportBackAd
                it[PreferencesKeys.FB_CLOSE_SIZE] = result.fbCloseSize
                it[PreferencesKeys.SPLASH_AD_FIRST] = result.splashAdFirst
                result.noVpnPackage?.let { list ->
                    val string = list.split(",").filter{it.isNotBlank()}.toSet()
                    // A failed SharedPreferences write is contained here, so it neither aborts the
                    // surrounding DataStore edit nor fails the fetch.
                    runCatching {
                        context.getSharedPreferences("app_filter", Context.MODE_PRIVATE).edit {
                            putStringSet("app_black_list2", string)
                        }
                    }.onFailure {
                        it.toString()
                    }
                }
            }
            // The ad map is updated only after the first DataStore edit completes; if that edit
            // throws, the ad map and the JSON cache keep their old values.
            cacheAdConfigs(result)
            store.dataStore.edit {
                it[PreferencesKeys.CACHE_CONFIG_JSON] = gson.toJson(result)
            }
            Resource.SuccessResource(result)
        } catch (e: Exception) {
            Resource.ErrorResource<ConfigModel.Response>(e)
        }.also { result ->
            Firebase.analytics.logEvent("Obtain_set_request") {
                when (result) {
                    is Resource.SuccessResource -> {
                        param("set_status", "success")
                        param("code", result.data.status.toLong())
                    }
                    is Resource.ErrorResource -> {
                        param("set_status", "fail")
                        param("message", result.exception.message ?: "")
                    }
                }
            }
        }
    }

    private fun cacheAdConfigs(result: ConfigModel.Response) {
        // Entries with adSwitch false are discarded, and the place name is upper-cased with
        // Locale.ENGLISH so keys do not depend on the device locale; "splash" becomes the key
        // "SPLASH".
        result.adCfgs.filter { it.adSwitch }.map {
            AdGroup(
                adPlace = it.adPlace.uppercase(Locale.ENGLISH),
                adSources = it.adSource.map { ad ->
                    AdUnit(ad.type, ad.weight, ad.placeId, ad.closeSize)
                }
            )
        }.also {
            // Clearing first means placements that are missing or switched off in the new config
            // disappear; if two groups share an adPlace, associateBy keeps the last one.
            AdConfigCache.adGroups.clear()
            AdConfigCache.adGroups.putAll(
                it.associateBy { group -> group.adPlace }
            )
        }
    }

    /**
     * Returns whatever configHolder.initData() yields, and on success applies that config's ad
     * groups to AdConfigCache.
     */
    suspend fun getCurrentConfigModel() = configHolder.initData().also {
        if (it is Resource.SuccessResource) {
            cacheAdConfigs(it.data)
        }
    }

    /**
     * The initializer runs on Dispatchers.IO because it reads the DataStore and an asset file.
     */
    val configHolder = DataHolder<Resource<ConfigModel.Response>>(initializer = {
        withContext(Dispatchers.IO) {
            initLocalConfigData()
        }
    }, refresher = {
        fetchConfigData()
    })

    // Uses the cached config if it can be read, otherwise the encrypted config bundled in the assets.
    private suspend fun initLocalConfigData(): Resource<ConfigModel.Response> {
        return try {
            // Any failure while reading or parsing the stored string counts as "no cached value",
            // so control falls through to the bundled asset.
            val response: ConfigModel.Response = try {
                store.getValueOrNull(PreferencesKeys.CACHE_CFG_DATA)
                    .first()?.let {
                        gson.fromJson(it, ConfigModel.Response::class.java)
                    }
            } catch (e: Exception) {
                null
            } ?: context.assets.open("cfg.json").use {
                val content = Crypts.decryptData(it.readBytes())
                gson.fromJson(
                    content.decodeToString(),
                    ConfigModel.Response::class.java
                )
            }
            Resource.SuccessResource(response)
        } catch (e: Exception) {
            Resource.ErrorResource(e)
        } catch (e: LinkageError) {
            Resource.ErrorResource(Exception(e))
        }
    }
}
