/*
 * Loads a native ad through the LoaderRegistry loader, wraps it in an AdsTarget and shows it
 * fullscreen from an AppCompatActivity. showFullscreen starts FullscreenNativeAdsDialog by intent,
 * and the test launches that activity itself from the recorded intent. With navLimit set to 1, one
 * click on the ad uses up the allowance, so a later showFullscreen returns false.
 */
package com.module.ads.ext

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import callback.AdCallback
import com.fastvpnfree.proxy.R
import com.soldemex.free.ext.isNavLimit
import com.soldemex.free.store.PreferencesStore
import com.module.ads.dialog.FullscreenNativeAdsDialog
import core.LoaderRegistry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import model.AdItem
import model.AdsTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesKeys
import prefs.dataStore

@RunWith(RobolectricTestRunner::class)
class ShowFullscreenTest {
    private val looper = shadowOf(Looper.getMainLooper())

    private fun nativeTarget(activity: Activity): AdsTarget {
        // The suspend load runs on the main dispatcher, so it finishes only after the looper is
        // idled. getCompleted then returns the loaded ad.
        val ad = GlobalScope.async(Dispatchers.Main) { LoaderRegistry.loaders["native"]!!.load(activity, "ca-app-pub-1/7", "AD_CONNECT") }
        looper.idle()
        return AdsTarget(AdItem("native", 1, ad.getCompleted()!!, "AD_CONNECT", 0))
    }

    @Test
    fun aNativeAdGoesFullScreenUntilTheDailyClickLimit() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The limits are written before the ad is shown, so the dialog reads them.
        runBlocking { activity.dataStore.edit { it[PreferencesKeys.navLimit] = 1; it[PreferencesKeys.closeSize] = 50 } }
        val closed = ArrayList<Boolean>()
        val callback = object : AdCallback {
            override fun onAdClosed(loaded: Boolean) {
                closed.add(loaded)
            }
        }
        assertTrue(nativeTarget(activity).showFullscreen(activity, activity.lifecycle, callback))
        // Robolectric records the started activity instead of launching it, so the test starts the
        // dialog from that intent.
        val intent: Intent = shadowOf(activity).nextStartedActivity
        val dialog = Robolectric.buildActivity(FullscreenNativeAdsDialog::class.java, intent).setup().get()
        looper.idle()
        val close = dialog.findViewById<View>(R.id.iv_ad_close)
        // closeSize is given in dp, and the close button's width is 50 times the display density
        // in pixels.
        assertEquals((50 * dialog.resources.displayMetrics.density).toInt(), close.layoutParams.width)
        dialog.findViewById<View>(R.id.action).performClick()
        close.performClick()
        assertTrue(dialog.isFinishing)
        // One click and one close produce exactly one onAdClosed(true).
        assertEquals(listOf(true), closed)

        val store = PreferencesStore(activity)
        // The click is counted off the test thread. The loop polls up to 50 times, 20 ms apart,
        // until isNavLimit reports the limit.
        repeat(50) { if (!runBlocking { isNavLimit(store) }) { looper.idle(); Thread.sleep(20) } }
        // Once the limit is reached, showFullscreen refuses and returns false.
        assertFalse(nativeTarget(activity).showFullscreen(activity, activity.lifecycle, callback))
    }
}
