package com.soldemex.free.ui.vpslist

import com.fastvpnfree.proxy.R
import com.soldemex.free.ui.ScreenTest
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Leaving the server list, with the settings and ad requests reset after the test (ServerListFragmentTest keeps its stored list). */
@RunWith(RobolectricTestRunner::class)
class ServerListExitAdTest : ScreenTest() {
    @Test
    fun backLeavesAndLoadsTheExitAdThatUpShowsNext() {
        awaitConfig()
        val first = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()
        first.onBackPressedDispatcher.onBackPressed()
        waitUntil { first.isFinishing }
        val again = Robolectric.buildActivity(ServerListActivity::class.java).setup().get()
        clickUp(again.find(R.id.toolbar))
        assertTrue("back-native" in exitAd(again))
    }
}
