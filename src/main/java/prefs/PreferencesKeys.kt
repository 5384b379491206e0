/*
 * Declares the typed DataStore keys the app reads and writes. Each key's type fixes the type of
 * its value, and its string is the name the value is saved under, so renaming a string loses any
 * value already stored under the old name.
 */
package prefs

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Every key the app stores in its DataStore. Where one setting is written under one name and read
 * under another, both names are the same key, so the written value is the one read.
 */
object PreferencesKeys {
    val intervalMinutesKey = intPreferencesKey("interval_minutes")
    val PrivacyAccepted = booleanPreferencesKey("privacy_accepted")
    /**
     * Writing enabledKey changes what PrivacyAccepted reads, and writing PrivacyAccepted changes
     * what enabledKey reads.
     */
    val enabledKey = PrivacyAccepted
    val CONNECT_MODE = intPreferencesKey("connect_mode")
    /**
     * navCount is stored under connect_mode, which is a different key from daily_nav_count below.
     */
    val navCount = CONNECT_MODE
    val navClickTime = longPreferencesKey("nav_click_time")
    val dailyNavCount = intPreferencesKey("daily_nav_count")
    val VGF_START_TIME = intPreferencesKey("vgf_start_time")
    val VGF_INTERVAL = intPreferencesKey("vgf_interval")
    val VGF_MAX_CONN_TIME = intPreferencesKey("vgf_max_conn_time")
    val timeLimit = VGF_MAX_CONN_TIME
    val VGF_MAX_FLOW = intPreferencesKey("vgf_max_flow")
    val flowLimit = VGF_MAX_FLOW
    val VGF_NAV_LIMIT = intPreferencesKey("vgf_nav_limit")
    val navLimit = VGF_NAV_LIMIT
    val VGF_PRIORITY_COUNTRY = stringPreferencesKey("vgf_priority_country")
    val VGF_EXTRA_AD = booleanPreferencesKey("vgf_extra_ad")
    val IP_BACK_AD = booleanPreferencesKey("ip_back_ad")
    val EXIT_ADS_ENABLED = IP_BACK_AD
    val REPORT_BACK_AD = booleanPreferencesKey("report_back_ad")
    /**
     * SHOW_ADS is stored under report_back_ad, not under the show_ad name that SHOW_AD uses.
     */
    val SHOW_ADS = REPORT_BACK_AD
    val FB_CLOSE_SIZE = intPreferencesKey("fb_close_size")
    val closeSize = FB_CLOSE_SIZE
    val SPLASH_AD_FIRST = booleanPreferencesKey("splash_ad_first")
    /**
     * showAdOnConnect shares splash_ad_first, while showAdOnSplash below is a separate key.
     */
    val showAdOnConnect = SPLASH_AD_FIRST
    val showAdOnSplash = booleanPreferencesKey("show_ad_on_splash")
    val splashDuration = intPreferencesKey("splash_duration")
    val SHOW_AD = booleanPreferencesKey("show_ad")
    val IS_RATED = booleanPreferencesKey("is_rated")
    val LAST_UPDATE_DIALOG_TIME = longPreferencesKey("last_update_dialog_time")
    val lastUpdateDialogTime = LAST_UPDATE_DIALOG_TIME
    val CACHE_CONFIG_JSON = stringPreferencesKey("cache_config_json")
    val CACHE_CFG_DATA = CACHE_CONFIG_JSON
    val CERT_VERSION = intPreferencesKey("cert_version")
    val CERT_DATA = stringPreferencesKey("cert_data")
    val VPS_DATA = stringPreferencesKey("vps_data")
    val SELECT_COUNTRIES = stringPreferencesKey("select_countries")
}
