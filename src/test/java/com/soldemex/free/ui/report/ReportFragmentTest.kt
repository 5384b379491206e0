/*
 * Tests the report screen shown after connecting. connectedReport picks a fixed New York server,
 * sets the shared state manager to connected and waits for the presenter before starting the
 * screen, and disconnect resets the state after every test. The tests check the server name and
 * host, a duration that advances with the looper's clock, traffic text that changes as listeners
 * get new figures, a rating bar that stays hidden on later screens, and the banner and exit ad.
 */
package com.soldemex.free.ui.report

import android.os.Looper
import android.view.View
import android.widget.RatingBar
import android.widget.TextView
import app.vpn.VpnStateManager
import com.app.repository.model.Server
import com.fastvpnfree.proxy.R
import com.module.vpncore.base.VPN
import com.soldemex.free.App
import com.soldemex.free.ui.ScreenTest
import com.soldemex.free.vpn.VpnPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesKeys
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ReportFragmentTest : ScreenTest() {
    private val app = RuntimeEnvironment.getApplication() as App
    /**
     * The state manager is a process-wide instance, so a state set here outlives the test unless
     * disconnect resets it.
     */
    private val manager = VpnStateManager.Holder.INSTANCE

    @After
    fun disconnect() {
        manager.setState(VPN.VPNState.NOT_CONNECTED)
        // Idling lets every listener react to the not-connected state before the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun connectedReport(): ReportActivity {
        app.vpsManager.selectedServer.value = Server("us-ny-1", "New York", "US", "United States", "Free", "127.0.0.1", "us", 0.1)
        manager.setState(VPN.VPNState.CONNECTED)
        // Waiting on the public state means the screen already sees connected when it starts.
        waitUntil { VpnPresenter.publicState.value == VPN.VPNState.CONNECTED }
        return Robolectric.buildActivity(ReportActivity::class.java).setup().get()
    }

    /**
     * Turns text such as "12 sec" into 12; text without a number fails to parse and the test
     * throws.
     */
    private fun seconds(report: ReportActivity) =
        report.find<TextView>(R.id.duration).text.toString().removeSuffix(" sec").toLong()

    @Test
    fun showsServerTickingDurationAndMovingTrafficThenBackLeaves() {
        val report = connectedReport()
        waitUntil { report.find<TextView>(R.id.serverName).text.toString() == "us-ny-1" }
        assertEquals("127.0.0.1", report.find<TextView>(R.id.serverHost).text.toString())

        waitUntil { report.find<TextView>(R.id.duration).text.isNotEmpty() }
        val before = seconds(report)
        // Three seconds of looper clock should move the shown duration on by at least three,
        // whatever tick it started on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(seconds(report) >= before + 3)

        val traffic = report.find<TextView>(R.id.traffic)
        val upload = report.find<TextView>(R.id.dataUpload)
        // The service reports (download, upload, download speed, upload speed) to these listeners.
        manager.statisticsListeners.forEach { it.onTrafficUpdate(4_000, 1_000, 2_000, 500) }
        waitUntil { traffic.text.isNotEmpty() && upload.text.isNotEmpty() }
        // The first pair is kept so the second update can be shown to change both texts.
        val first = traffic.text.toString() to upload.text.toString()
        manager.statisticsListeners.forEach { it.onTrafficUpdate(400_000, 90_000, 300_000, 80_000) }
        waitUntil { traffic.text.toString() != first.first }
        assertNotEquals(first.second, upload.text.toString())

        report.onBackPressedDispatcher.onBackPressed()
        waitUntil { report.isFinishing }
    }

    @Test
    fun ratingHidesTheBarForGood() {
        val report = connectedReport()
        val bar = report.find<View>(R.id.evaluateBar)
        waitUntil { bar.visibility == View.VISIBLE }
        // Setting a rating hides the bar; the next screen also shows it gone, so the choice is
        // stored rather than held by this screen.
        report.find<RatingBar>(R.id.ratingBar).rating = 4f
        waitUntil { bar.visibility == View.GONE }

        val again = Robolectric.buildActivity(ReportActivity::class.java).setup().get()
        // Up is the finishing path here; the bar is checked after the screen is finishing.
        clickUp(again.find(R.id.topActionBar))
        waitUntil { again.isFinishing }
        assertEquals(View.GONE, again.find<View>(R.id.evaluateBar).visibility)
    }

    @Test
    fun showsItsAdAndLeavesThroughTheExitAdWhenReportBackAdAllows() {
        // The configuration must be in place before the screen starts, or there is no banner to
        // wait for.
        awaitConfig()
        val report = connectedReport()
        waitUntil { "report-banner" in texts(report.find(R.id.adsLayout)) }
        assertExitAdFollows(report, PreferencesKeys.REPORT_BACK_AD) { Robolectric.buildActivity(ReportActivity::class.java).setup().get() }
    }
}
