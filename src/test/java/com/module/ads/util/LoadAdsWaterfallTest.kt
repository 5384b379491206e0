/*
 * Checks the ad waterfall for one place. A group of units is put in the shared config cache, and
 * loadAdsWaterfall runs in AdsScope while the main looper is idled until its result arrives. The
 * cache is cleared before and after each test, so no group carries over.
 */
package com.module.ads.util

import adcache.AdConfigCache
import ads.AdGroup
import ads.AdUnit
import ads.AdsScope
import adsdk.StandInAdNetwork
import android.os.Looper
import app.ads2.NativeAdImpl
import holders.NativeAdHolder
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoadAdsWaterfallTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Idles the main looper at most 20 times while the load is pending; getCompleted throws if the
     * load still has not finished.
     */
    private fun <T> await(deferred: Deferred<T>): T {
        repeat(20) { if (!deferred.isCompleted) shadowOf(Looper.getMainLooper()).idle() }
        return deferred.getCompleted()
    }

    @Before
    @After
    fun clear() = AdConfigCache.adGroups.clear()

    @Test
    fun aPlaceIsServedByItsFirstSourceThatFills() {
        AdConfigCache.adGroups["AD_HOME"] = AdGroup("AD_HOME", listOf(
            AdUnit("native", 3, "", 0),
            AdUnit("banner", 2, "banner-forgotten", 0),
            AdUnit("video", 5, "ca-app-pub-1/1", 0),
            AdUnit("native", 1, "ca-app-pub-1/2", 60),
        ))
        StandInAdNetwork.forget("banner-forgotten")
        // Three units come before the last one: one with an empty id, one whose id the network was
        // told to forget, and a video unit. None of them fills here, so the fourth unit serves the
        // place.
        val item = await(AdsScope.async { loadAdsWaterfall("AD_HOME", app) })!!
        assertEquals("native", item.name)
        assertEquals(1, item.price)
        assertEquals(60, item.extras)
        val ad = (item.ad as NativeAdHolder).ad as NativeAdImpl
        assertEquals("ca-app-pub-1/2", ad.delegate.getHeadline())

        AdConfigCache.adGroups["AD_HOME"] = AdGroup("AD_HOME", listOf(AdUnit("interstitial", 1, "", 0)))
        // A group holding only an interstitial unit with an empty id gives null, and so does a
        // place with no group in the cache.
        assertNull(await(AdsScope.async { loadAdsWaterfall("AD_HOME", app) }))
        assertNull(await(AdsScope.async { loadAdsWaterfall("AD_START", app) }))
    }
}
