package ads

import adcache.AdConfigCache
import android.app.Activity
import android.os.Looper
import com.module.ads.AdsRequestManager
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsManagerTest {
    @After
    fun clear() {
        AdsRequestManager.cacheJobs.values.forEach { it.cancel() }
        AdsRequestManager.cacheJobs.clear()
        AdsRequestManager.cache.clear()
        AdConfigCache.adGroups.clear()
    }

    @Test
    fun theSplashRaceGivesTheFirstPlaceThatFillsOrNull() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        AdConfigCache.adGroups["AD_START"] = AdGroup("AD_START", listOf(AdUnit("interstitial", 1, "", 0)))
        val none = AdsScope.async { AdsManager.request(activity, listOf("AD_START")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(none.getCompleted())

        AdsRequestManager.cache.clear()
        AdConfigCache.adGroups["AD_CONNECT"] =
            AdGroup("AD_CONNECT", listOf(AdUnit("interstitial", 1, "ca-app-pub-1/4", 0)))
        val won = AdsScope.async { AdsManager.request(activity, listOf("AD_START", "AD_CONNECT")) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("AD_CONNECT", won.getCompleted()!!.target!!.item.place)
    }
}
