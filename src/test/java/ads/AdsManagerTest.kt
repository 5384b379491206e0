/*
 * Checks AdsManager.request under Robolectric. A list of ad places races and yields the first
 * place that fills, or null if none does, and a banner that reloads keeps its first result. Ad
 * config goes in through AdConfigCache, and loads finish by idling the main looper.
 */
package ads

import adcache.AdConfigCache
import adsdk.BannerAdView
import adsdk.LoadRequest
import android.app.Activity
import android.os.Looper
import com.module.ads.AdsRequestManager
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    private val activity by lazy { Robolectric.buildActivity(Activity::class.java).setup().get() }

    @After
    fun clear() {
        // Cancels and clears the shared request caches so that one test's loads cannot answer the
        // next test.
        AdsRequestManager.cacheJobs.values.forEach { it.cancel() }
        AdsRequestManager.cacheJobs.clear()
        AdsRequestManager.cache.clear()
        AdConfigCache.adGroups.clear()
    }

    @Test
    fun theSplashRaceGivesTheFirstPlaceThatFillsOrNull() {
        AdConfigCache.adGroups["AD_START"] = AdGroup("AD_START", listOf(AdUnit("interstitial", 1, "", 0)))
        val none = AdsScope.async { AdsManager.request(activity, listOf("AD_START")) }
        // Runs the posted load callbacks; getCompleted throws unless the deferred has already
        // finished.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(none.getCompleted())

        // Clears the cache so the second race starts without the first race's entry.
        AdsRequestManager.cache.clear()
        AdConfigCache.adGroups["AD_CONNECT"] =
            AdGroup("AD_CONNECT", listOf(AdUnit("interstitial", 1, "ca-app-pub-1/4", 0)))
        val won = AdsScope.async { AdsManager.request(activity, listOf("AD_START", "AD_CONNECT")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("AD_CONNECT", won.getCompleted()!!.target!!.item.place)
    }

    @Test
    fun aBannerThatLoadsAgainKeepsItsFirstAnswer() {
        AdConfigCache.adGroups["AD_REPORT"] = AdGroup("AD_REPORT", listOf(AdUnit("banner", 1, "report-banner", 0)))
        val loaded = AdsScope.async { AdsManager.request(activity, listOf("AD_REPORT")) }
        shadowOf(Looper.getMainLooper()).idle()
        val banner = loaded.getCompleted()!!.target!!.getAd() as BannerAdView
        // The network refreshes the banner: its listener hears onAdLoaded once more.
        banner.loadAd(LoadRequest(LoadRequest.Builder()))
        shadowOf(Looper.getMainLooper()).idle()
        // Getting the same object back shows that the reload did not replace the stored answer.
        assertSame(banner, loaded.getCompleted()!!.target!!.getAd())
    }
}
