/*
 * Loads ads through LoaderRegistry, wraps each in an AdsTarget and shows it, checking the
 * placeholder content, the config's enable flag and the callbacks. A native ad is rendered into a
 * container's layout, while an interstitial is shown on an activity with no container.
 */
package model

import android.app.Activity
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.FrameLayout
import android.widget.TextView
import callback.AdCallback
import com.fastvpnfree.proxy.R
import com.google.android.gms.ads.nativead.NativeAdView
import core.LoaderRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdsTargetTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun target(type: String, unitId: String): AdsTarget {
        // The load runs on the main dispatcher, which Robolectric's paused main looper only runs
        // when idled; getCompleted throws if the load has not finished by then.
        val ad = GlobalScope.async(Dispatchers.Main) { LoaderRegistry.loaders[type]!!.load(app, unitId, "AD_HOME") }
        shadowOf(Looper.getMainLooper()).idle()
        return AdsTarget(AdItem(type, 1, ad.getCompleted()!!, "AD_HOME", 0))
    }

    @Test
    fun aNativePlaceholderAdIsRenderedIntoItsLayoutAndReportsClicks() {
        val target = target("native", "ca-app-pub-1/5")
        assertEquals(true, target.config.enable)
        var clicks = 0
        // The themed context gives the inflated ad layout the AppTheme attributes.
        val parent = FrameLayout(ContextThemeWrapper(app, R.style.AppTheme))
        assertTrue(target.show(app, AdContainer(parent, adLayout = R.layout.layout_ads_small), object : AdCallback {
            override fun onAdClicked() {
                clicks++
            }
        }))
        val adView = parent.getChildAt(0) as NativeAdView
        assertEquals("ca-app-pub-1/5", adView.findViewById<TextView>(R.id.headline).text)
        assertTrue(adView.findViewById<TextView>(R.id.body).text.contains("ca-app-pub-1/5"))
        adView.findViewById<TextView>(R.id.action).performClick()
        assertEquals(1, clicks)
        // Showing uses the ad up, so isLoaded is false afterwards.
        assertFalse(target.isLoaded())
    }

    @Test
    fun aFullScreenAdShowsAndReportsItsClose() {
        val target = target("interstitial", "ca-app-pub-1/6")
        assertEquals(false, target.config.enable)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val closed = ArrayList<Boolean>()
        assertTrue(target.show(activity, null, object : AdCallback {
            override fun onAdClosed(loaded: Boolean) {
                closed.add(loaded)
            }
        }))
        // The close is reported only after queued main-thread work runs, and the flag it passes is
        // true here.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true), closed)
    }
}
