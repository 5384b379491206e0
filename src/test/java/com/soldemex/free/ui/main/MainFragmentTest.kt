/*
 * Exercises the home screen under Robolectric. Each test starts a VpnHost and a MainActivity,
 * waits for a Fast server and a profile, and closes both afterwards. Taps go through tap, which
 * moves the clock past debounce windows and can answer the system's VPN consent with a chosen
 * result; connect builds on it and waits for the connected text. The tests cover consent and
 * disconnect, time and traffic limits, the country warning, switching servers and connect modes,
 * the slide menu and the update dialog. Every screen started through launch is recorded so close
 * can destroy each one before closing the host.
 */
package com.soldemex.free.ui.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import adcache.AdConfigCache
import ads.AdsManager
import app.binding.MainFragmentBinding
import app.binding.ServerInfoBinding
import app.binding.ServerListBinding
import app.ui.dialog.BlockingDialogFragment
import app.ui.dialog.InfoDialogFragment
import app.ui.dialog.UpdateDialogFragment
import app.vpn3.ProfileHolder
import app.vpn.VpnStateManager
import com.app.repository.bean.ServerType
import com.app.repository.model.LocationModel
import com.fastvpnfree.proxy.R
import com.module.vpncore.VpnHost
import com.module.vpncore.base.VPN
import com.soldemex.free.App
import com.soldemex.free.ext.getNavCountFlow
import com.soldemex.free.ui.MainActivity
import com.soldemex.free.ui.ScreenTest
import com.soldemex.free.ui.about.AboutActivity
import com.soldemex.free.ui.location.LocationActivity
import com.soldemex.free.ui.policy.PrivacyPolicyActivity
import com.soldemex.free.ui.report.ReportActivity
import com.soldemex.free.ui.vpslist.ServerListActivity
import com.soldemex.free.ui.vpslist.ServerListFragment
import com.soldemex.free.vpn.VpnPresenter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowVpnService
import prefs.PreferencesKeys
import resource.Resource
import java.time.Duration

/** The home screen as a user works it, against the replacement server and the engines on loopback. */
@RunWith(RobolectricTestRunner::class)
class MainFragmentTest : ScreenTest() {
    /**
     * The process's application object gives the tests its store, vps manager and config manager,
     * which they read and overwrite directly.
     */
    private val app = RuntimeEnvironment.getApplication() as App
    private lateinit var host: VpnHost
    private lateinit var activity: MainActivity
    private lateinit var fragment: MainFragment

    /**
     * Each controller from launch is kept here so close can pause, stop and destroy it; activities
     * built some other way are not in this list.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    /**
     * A given intent starts the activity as a result screen would be started; with null,
     * Robolectric builds a default intent.
     */
    private fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { screens += it }.setup().get()

    @Before
    fun open() {
        // The host is created before the activity and closed only after every recorded screen has
        // been destroyed.
        host = VpnHost()
        activity = launch(MainActivity::class.java)
        // The primary navigation fragment holds exactly one child, the home fragment; single
        // throws if there are none or several.
        fragment = activity.supportFragmentManager.primaryNavigationFragment!!
            .childFragmentManager.fragments.single() as MainFragment
        // a server chosen and the credentials fetched
        host.await { fragment.vpnViewModel.vpsStatus.value?.type == ServerType.Fast && ProfileHolder.Holder.instance.profile != null }
    }

    /** The screens end with the test, their presenters and bindings with them. */
    @After
    fun close() {
        screens.forEach { it.pause().stop().destroy() }
        host.close()
    }

    /**
     * Reads the binding on each access, so views always come from the fragment's current binding
     * rather than one captured at setup.
     */
    private val main get() = (fragment.binding as MainFragmentBinding).mainLayout

    private fun status() = main.connectStatus.text.toString()

    /** A tap after the views' debounce windows; a first connect asks for the user's consent. */
    private fun tap(view: View, consent: Int? = null) {
        // Each call adds 3 s to the system clock, so two taps in a row are 3 s apart as the views
        // measure time.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3))
        view.performClick()
        if (consent != null) answerConsent(consent)
    }

    private fun answerConsent(consent: Int) {
        // Waits for the consent request the app starts for a result, then delivers the chosen
        // result code to it with no data.
        host.await { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, consent, null)
        // the system asks only until the user has agreed once
        if (consent == Activity.RESULT_OK) ShadowVpnService.setPrepareResult(null)
    }

    /** Runs the display's frames, which move the slide layout, until the condition holds. */
    private fun frames(done: () -> Boolean) = host.await {
        // One 16 ms step per check, about one display frame; computeScroll then lets the content
        // layout move by that much.
        ShadowSystemClock.advanceBy(Duration.ofMillis(16))
        (fragment.binding as MainFragmentBinding).contentLayout.computeScroll()
        done()
    }

    private fun connect() {
        tap(main.vpnButton, Activity.RESULT_OK)
        // Connected is judged by the status text, so the fragment must have rendered the new
        // state, not only the VPN layer.
        host.await { status() == activity.getString(R.string.main_tip_connected) }
    }

    /**
     * Pops the next started activity, so each call consumes one; null when nothing was started.
     */
    private fun nextScreen() = shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun theButtonConnectsAfterConsentAndDisconnects_statusAndReportFollow() {
        // Refusing consent leaves the state manager not connected: no connection starts without
        // the system's approval.
        tap(main.vpnButton, Activity.RESULT_CANCELED)
        assertEquals(VPN.VPNState.NOT_CONNECTED, VpnStateManager.Holder.INSTANCE.state)

        // the connect ad the splash requested has loaded
        host.await { AdConfigCache.adGroups["AD_CONNECT"] != null }
        // Waiting until this slot's adsTarget completes means the connect ad has loaded before
        // connect, so the dialog checked below can appear.
        val ad = AdsManager.create(activity, "AD_CONNECT")
        host.await { ad.adsTarget.isCompleted }
        connect()
        // After connecting, the report screen is started and the latest dialog holds the connect
        // interstitial, whose content child is a TextView with that text.
        host.await { nextScreen() == ReportActivity::class.java.name }
        assertEquals("connect-interstitial", (ShadowDialog.getLatestDialog().findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as TextView).text)
        // A second tap while connected disconnects without asking for consent again, and the
        // report screen is started once more.
        tap(main.vpnButton)
        host.await { status() == activity.getString(R.string.main_tip_not_connect) }
        assertEquals(ReportActivity::class.java.name, nextScreen())
    }

    @Test
    fun exceedingTheTimeLimitOrTheFlowLimitDisconnects() {
        // the server's config: 60 minutes and 300 GB
        host.await { runBlocking { app.store.getValue(PreferencesKeys.timeLimit, -1).first() } == 60 }
        connect()
        // 61 minutes is one past the 60-minute limit, so the presenter should drop the connection.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(61))
        host.await { VpnPresenter.publicState.value == VPN.VPNState.NOT_CONNECTED }

        // No consent is passed: it was granted once above, so the system no longer asks.
        tap(main.vpnButton)
        host.await { VpnPresenter.publicState.value == VPN.VPNState.CONNECTED }
        // the engine reports 301 GB received, after any figures of its own that wait on the main looper
        host.await {
            // Idling first lets figures already posted by the engine run, so the injected figure
            // is the last one seen.
            shadowOf(Looper.getMainLooper()).idle()
            // 301L shl 30 is 301 × 2^30 bytes, one GB past the 300 GB limit.
            host.service.updateStatistics(0, 0, 301L shl 30, 0)
            VpnPresenter.publicState.value == VPN.VPNState.NOT_CONNECTED
        }
    }

    @Test
    fun aChineseLocationShowsTheCountryWarning_agreeLeaves() {
        // Replacing the location holder's flow with a successful Chinese location makes the next
        // tap see that country.
        app.vpsManager.locationModelHolder.mValue = MutableStateFlow(Resource.SuccessResource(
            LocationModel("Beijing", "China", "CN", "127.0.0.1", "39.9", "116.4", "Beijing", true, 200)))
        tap(main.vpnButton)
        host.await { fragment.parentFragmentManager.findFragmentByTag("CountryPermit") != null }
        val warning = fragment.parentFragmentManager.findFragmentByTag("CountryPermit") as BlockingDialogFragment
        // The warning stops the connect: the state stays not connected while it is shown.
        assertEquals(VPN.VPNState.NOT_CONNECTED, VpnPresenter.publicState.value)
        // Agreeing on the warning finishes the main activity instead of connecting.
        warning.requireDialog().findViewById<View>(R.id.agree).performClick()
        host.await { activity.isFinishing }
    }

    @Test
    fun theCountryRowChoosesAnotherServer_theHomeScreenReconnectsToIt() {
        connect()
        tap(main.currentCountry.root)
        // The country row starts the server list for a result; this request's intent is used both
        // to launch that screen and to deliver its result back.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ServerListActivity::class.java.name, request.intent.component!!.className)
        val list = launch(ServerListActivity::class.java, request.intent)
        val servers = (list.supportFragmentManager.fragments.single() as ServerListFragment).binding as ServerListBinding
        host.await { (servers.serverList.adapter?.itemCount ?: 0) > 3 }
        // Position 3 is jp-tk-1 in the list order ServerListFragmentTest asserts (group row, then
        // three servers), which is why more than three rows are awaited first.
        ServerInfoBinding.bind(servers.serverList.findViewHolderForAdapterPosition(3)!!.itemView).root.performClick()
        // connected: the list asks before it switches
        shadowOf(Looper.getMainLooper()).idle()
        (list.supportFragmentManager.findFragmentByTag("CheckoutServer") as InfoDialogFragment)
            .requireDialog().findViewById<View>(R.id.rightBtn).performClick()
        assertTrue(list.isFinishing)
        // a new connection follows (the first one may have gone to the same server)
        val before = VpnStateManager.Holder.INSTANCE.connectedAt
        // The list's own result code and data are delivered to the main activity under the
        // original request.
        shadowOf(activity).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        host.await { VpnStateManager.Holder.INSTANCE.connectedAt != before && VpnPresenter.publicState.value == VPN.VPNState.CONNECTED }
        assertEquals("jp-tk-1", ProfileHolder.Holder.instance.profile.mName)
        assertEquals("jp-tk-1", main.currentCountry.countryName.text.toString())
    }

    @Test
    fun theModeSwitchesWhileIdle_andWhileConnectedThroughTheDialog() {
        // The mode selector is disabled until ready; choosing views[3] while idle stores index 3
        // as the nav count.
        host.await { main.connectMode.isEnabled }
        main.connectMode.views[3].performClick()
        host.await { main.connectMode.views[3].isSelected }
        assertEquals(3, runBlocking { app.store.getNavCountFlow().first() })

        // IKEv2, then a reconnection in OpenVPN TCP
        connect()
        // While connected the choice is not applied at once: the ConnectMode dialog is added after
        // the looper idles, and its right button confirms.
        main.connectMode.views[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = fragment.parentFragmentManager.findFragmentByTag("ConnectMode") as InfoDialogFragment
        val before = VpnStateManager.Holder.INSTANCE.connectedAt
        dialog.requireDialog().findViewById<View>(R.id.rightBtn).performClick()
        host.await { main.connectMode.views[2].isSelected && VpnStateManager.Holder.INSTANCE.connectedAt != before &&
            VpnPresenter.publicState.value == VPN.VPNState.CONNECTED }
        assertEquals(2, runBlocking { app.store.getNavCountFlow().first() })
    }

    @Test
    fun theMenuOpensShareContactPolicyLocationAndAbout_backClosesItThenLeaves() {
        // clickUp opens the slide menu; frames then runs until the content layout reports
        // centered.
        clickUp(main.toolbar)
        val content = (fragment.binding as MainFragmentBinding).contentLayout
        frames { content.isCentered() }
        val menu = (fragment.binding as MainFragmentBinding).slideLayout.slideMenu
        // Each of the five menu rows is scrolled into view, laid out by frames, clicked, and its
        // started intent recorded; a chooser's wrapped intent in EXTRA_INTENT is unwrapped, and an
        // intent without a component is named by its action.
        val screens = (0 until 5).map {
            menu.scrollToPosition(it)
            frames { menu.findViewHolderForAdapterPosition(it) != null }
            menu.findViewHolderForAdapterPosition(it)!!.itemView.performClick()
            checkNotNull(shadowOf(activity).nextStartedActivity) { "screen $it" }.let { intent ->
                (intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) ?: intent).let { it.component?.className ?: it.action }
            }
        }
        assertEquals(listOf(Intent.ACTION_SEND, Intent.ACTION_SENDTO, PrivacyPolicyActivity::class.java.name,
            LocationActivity::class.java.name, AboutActivity::class.java.name), screens)
        // The about screen fills current_version_s with 1.0, the same version AboutActivityTest
        // reads.
        assertEquals(activity.getString(R.string.current_version_s, "1.0"),
            launch(AboutActivity::class.java).findViewById<TextView>(R.id.verInfo).text.toString())

        // The first back only closes the menu, so the activity stays; the second finishes it.
        activity.onBackPressedDispatcher.onBackPressed()
        frames { !content.isCentered() }
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theUpdateDialogShowsOnceADay_alwaysWhenForced_updateDismissesUnlessForced() {
        // The update dialog appears on first start and stores the time it was shown; a positive
        // time means the once-a-day rule now covers the next launch.
        host.await { activity.supportFragmentManager.findFragmentByTag("Update") != null }
        host.await { runBlocking { app.store.getValue(PreferencesKeys.lastUpdateDialogTime, -1L).first() } > 0 }
        val update = activity.supportFragmentManager.findFragmentByTag("Update") as UpdateDialogFragment
        update.requireDialog().findViewById<View>(R.id.update).performClick()
        // In the unforced case, update dismisses the dialog.
        host.await { !update.isAdded }
        val again = launch(MainActivity::class.java)

        // The config is copied with isforce set and written back, so screens launched afterwards
        // read a forced update.
        val config = (app.configManager.configHolder.mValue.value as Resource.SuccessResource).data
        app.configManager.configHolder.mValue.value =
            Resource.SuccessResource(config.copy(updateCfgs = config.updateCfgs!!.copy(isforce = true)))
        val forced = launch(MainActivity::class.java)
        host.await { forced.supportFragmentManager.findFragmentByTag("Update") != null }
        // The second same-day launch is checked only after the forced screen's dialog appeared,
        // giving it the same time to show one.
        assertNull(again.supportFragmentManager.findFragmentByTag("Update"))
        val dialog = forced.supportFragmentManager.findFragmentByTag("Update") as UpdateDialogFragment
        dialog.requireDialog().findViewById<View>(R.id.update).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // A forced update keeps the dialog added after its update button is clicked.
        assertTrue(dialog.isAdded)
    }
}
