/*
 * Drives AdsRequestManager's per-group request cache, using Robolectric's paused main looper as
 * the clock. A request is reused while cached, replaced after twelve hours, and replaced as soon
 * as its ad is taken through a Handle. clear() cancels the cache jobs and empties the static maps,
 * which outlive each test.
 */
package com.module.ads

import adcache.AdConfigCache
import ads.AdGroup
import ads.AdUnit
import android.os.Looper
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsRequestManagerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val looper = shadowOf(Looper.getMainLooper())

    @After
    fun clear() {
        AdsRequestManager.cacheJobs.values.forEach { it.cancel() }
        AdsRequestManager.cacheJobs.clear()
        AdsRequestManager.cache.clear()
        AdConfigCache.adGroups.clear()
    }

    @Test
    fun aCachedRequestIsKeptUntilItsAdIsTakenOrTwelveHoursOld() {
        AdConfigCache.adGroups["AD_CONNECT"] =
            AdGroup("AD_CONNECT", listOf(AdUnit("interstitial", 1, "ca-app-pub-1/3", 0)))
        val first = AdsRequestManager.submit(app, "AD_CONNECT")
        // Submitting the same group again returns the cached request and starts no second load.
        assertSame(first, AdsRequestManager.submit(app, "AD_CONNECT"))
        // The load completes only once the looper runs.
        looper.idle()
        assertTrue(first.adsTarget.isCompleted)

        looper.idleFor(Duration.ofHours(11))
        assertSame(first, AdsRequestManager.cache["AD_CONNECT"])
        // Eleven plus one makes twelve hours, and the expired request is replaced.
        looper.idleFor(Duration.ofHours(1))
        val second = AdsRequestManager.cache["AD_CONNECT"]!!
        assertNotSame(first, second)

        looper.idle()
        // Taking the ad through a Handle swaps a fresh request into the cache.
        assertNotNull(second.Handle().target)
        val third = AdsRequestManager.cache["AD_CONNECT"]!!
        assertNotSame(second, third)
        assertTrue(second.adsTarget.isCompleted)
        // The new request's twelve hours start from its own creation, so it is still cached after
        // eleven more.
        looper.idleFor(Duration.ofHours(11))
        assertSame(third, AdsRequestManager.cache["AD_CONNECT"])
    }
}
