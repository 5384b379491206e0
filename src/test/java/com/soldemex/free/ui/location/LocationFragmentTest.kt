/*
 * Drives the location screen under Robolectric. The first test waits for the lookup to fill the IP
 * and place fields, clears the IP and fetches again through the toolbar's refresh item, then
 * leaves with back. The second waits for the configuration and for a banner in the ads layout,
 * then hands the exit-ad check to the shared helper with the IP_BACK_AD key.
 */
package com.soldemex.free.ui.location

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fastvpnfree.proxy.R
import com.soldemex.free.ui.ScreenTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.PreferencesKeys

@RunWith(RobolectricTestRunner::class)
class LocationFragmentTest : ScreenTest() {

    @Test
    fun showsTheCallersLocationRefreshesAndBackLeaves() {
        val location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        val loading = location.find<View>(R.id.loadingAnim)
        val ip = location.find<TextView>(R.id.ip)
        // Reads a field's text fresh on each call, so the assertion below sees the values written
        // during the wait rather than any captured earlier.
        fun text(id: Int) = location.find<TextView>(id).text.toString()
        waitUntil { ip.text.isNotEmpty() }
        // The replacement server locates 127.0.0.1 in its first range.
        assertEquals("127.0.0.1", ip.text.toString())
        assertEquals(listOf("Illinois", "Springfield", "United States", "39.7817", "-89.6501"),
            listOf(text(R.id.region), text(R.id.city), text(R.id.readme), text(R.id.latValue), text(R.id.lngValue)))
        assertEquals(View.GONE, loading.visibility)

        // the refetched location fills the cleared field again (the local server may answer before a look at the spinner)
        ip.text = ""
        // performIdentifierAction returns true only when the menu handled the item, so a missing
        // refresh item fails here instead of timing out in the wait below.
        assertTrue(location.find<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.refresh, 0))
        waitUntil { ip.text.isNotEmpty() && loading.visibility == View.GONE }
        assertEquals("127.0.0.1", ip.text.toString())

        location.onBackPressedDispatcher.onBackPressed()
        waitUntil { location.isFinishing }
    }

    @Test
    fun showsItsAdAndLeavesThroughTheExitAdWhenIpBackAdAllows() {
        awaitConfig()
        val location = Robolectric.buildActivity(LocationActivity::class.java).setup().get()
        waitUntil { "report-banner" in texts(location.find(R.id.adsLayout)) }
        assertExitAdFollows(location, PreferencesKeys.IP_BACK_AD) { Robolectric.buildActivity(LocationActivity::class.java).setup().get() }
    }
}
