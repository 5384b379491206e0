/*
 * Tests the server list screen against an ApiServer started once for the class, whose base URL
 * reaches the Retrofit factory through a system property. open waits until the fetched list is in
 * the data store, starts the screen and waits for rows; every screen it opens is recorded and
 * destroyed after the test. The tests check the grouped rows and the fastest row's ping, that a
 * row or the fastest row finishes with a selection or null, that refresh spins and stops, and that
 * refreshing while connected asks first and then disconnects.
 */
package com.soldemex.free.ui.vpslist

import android.app.Activity
import android.os.Looper
import android.view.View
import app.ui.dialog.InfoDialogFragment
import app.vpn.VpnStateManager
import com.fastvpnfree.proxy.R
import com.module.vpncore.VpnHost
import com.module.vpncore.base.VPN
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import app.binding.ServerInfoBinding
import app.binding.ServerListBinding
import app.network.RetrofitProvider_RetrofitFactory
import org.junit.After
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import androidx.lifecycle.ViewModelProvider
import com.soldemex.free.base.UiState
import com.soldemex.free.vpn.VpnViewModel
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesKeys
import prefs.dataStore
import java.time.Duration

/** The server list against the replacement server: grouped rows, fastest row, choose, refresh (back: ServerListExitAdTest). */
@RunWith(RobolectricTestRunner::class)
class ServerListFragmentTest {
    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun start() {
            // Port 0 lets the system pick a free port, read back through baseUrl; the property is
            // set before any screen in this class starts.
            server = ApiServer.start(0)
            System.setProperty(RetrofitProvider_RetrofitFactory.BASE_URL_PROPERTY, server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()
    }

    /**
     * Up to 200 rounds: each runs 50 ms of main looper clock, checks, then sleeps 20 ms of real
     * time for work off the main thread, so at least 4 s of real time pass before the
     * AssertionError.
     */
    private fun waitFor(condition: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private val screens = mutableListOf<ActivityController<*>>()

    /** The screens end with the test, their bindings with them. */
    @After
    fun close() = screens.forEach { it.pause().stop().destroy() }

    private fun open(): Pair<ServerListActivity, ServerListFragment> {
        // With no list stored yet (screen tests clear the settings), the screen takes the one the app fetches as it
        // starts: wait until that is stored, or the screen may read the empty store first and show nothing.
        waitFor { runBlocking { RuntimeEnvironment.getApplication().dataStore.data.first()[PreferencesKeys.VPS_DATA] } != null }
        val activity = Robolectric.buildActivity(ServerListActivity::class.java).also { screens += it }.setup().get()
        // single fails unless exactly one server list fragment is attached.
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<ServerListFragment>().single()
        // Returns only after the adapter has rows, so callers can read positions at once.
        waitFor { list(fragment).adapter!!.itemCount > 0 }
        return activity to fragment
    }

    private fun binding(fragment: ServerListFragment) = fragment.binding as ServerListBinding
    private fun list(fragment: ServerListFragment): RecyclerView = binding(fragment).serverList
    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !! fails
     * for a position off screen.
     */
    private fun row(fragment: ServerListFragment, position: Int) =
        ServerInfoBinding.bind(list(fragment).findViewHolderForAdapterPosition(position)!!.itemView)

    @Test
    fun showsServersGroupedWithTheFastestRowAndItsPing() {
        val (_, fragment) = open()
        // Every adapter position is read, the group's header row included.
        val names = (0 until list(fragment).adapter!!.itemCount).map { row(fragment, it).name.text.toString() }
        // The free servers under their group's row (the pro servers are not listed here).
        assertEquals(listOf("Free", "us-ny-1", "de-fr-1", "jp-tk-1"), names)
        // Waits until the fastest row's ping text ends in " ms".
        waitFor { binding(fragment).fastServer.pingInfo.text.endsWith(" ms") }
    }

    @Test
    fun choosingAServerReturnsIt_theFastestRowReturnsNull() {
        // Declared var so the second open's screen and fragment can replace the first.
        var (activity, fragment) = open()
        row(fragment, 1).root.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Row 1 is us-ny-1, the first server under the Free header, so the selection carries that
        // group.
        assertEquals("Free", fragment.vpsManager.selectedServer.value!!.group_name)

        open().let { activity = it.first; fragment = it.second }
        // The fastest row returns no server, so the selection becomes null.
        binding(fragment).fastServer.root.performClick()
        assertTrue(activity.isFinishing)
        assertNull(fragment.vpsManager.selectedServer.value)
        // the screen's presenter ends with it
        screens.removeAt(screens.lastIndex).pause().stop().destroy()
        assertFalse(fragment.vpnPresenter.scope.isActive)
    }

    @Test
    fun refreshRefetches() {
        val (_, fragment) = open()
        val spinner = binding(fragment).refreshLayout
        // The spinner shows as soon as onRefresh returns and stops once the fetch completes.
        fragment.onRefresh()
        assertTrue(spinner.isRefreshing)
        waitFor { !spinner.isRefreshing }
    }

    @Test
    fun refreshWhileConnectedAsksFirst_thenDisconnectsAndRefetches() {
        // The host is made before the screen and closed at the end of the test.
        val host = VpnHost()
        val (activity, fragment) = open()
        val manager = VpnStateManager.Holder.INSTANCE
        manager.setState(VPN.VPNState.CONNECTED)
        val states = mutableListOf<UiState>()
        // Observing the activity's VpnViewModel records each UI state; observeForever needs no
        // lifecycle owner, so every change lands in states.
        ViewModelProvider(activity)[VpnViewModel::class.java].uiState.observeForever { states += it }
        fragment.onRefresh()
        waitFor { fragment.parentFragmentManager.findFragmentByTag("Disconnect") != null }
        // Only Success so far: the Disconnect dialog is up before any loading starts.
        assertEquals(listOf(UiState.Success), states)
        (fragment.parentFragmentManager.findFragmentByTag("Disconnect") as InfoDialogFragment)
            .requireDialog().findViewById<View>(R.id.rightBtn).performClick()
        // Confirming runs Loading then Success, and the manager is left disconnecting rather than
        // not connected.
        waitFor { states == listOf(UiState.Success, UiState.Loading, UiState.Success) }
        assertEquals(VPN.VPNState.DISCONNECTING, manager.state)
        host.close()
    }
}
