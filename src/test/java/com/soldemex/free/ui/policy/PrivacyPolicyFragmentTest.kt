/*
 * Opens the privacy policy screen, polls up to ten seconds for its text to equal the raw
 * privacy_policy resource, then clicks the toolbar child whose content description matches the
 * navigation one and expects the screen to finish.
 */
package com.soldemex.free.ui.policy

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.fastvpnfree.proxy.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyFragmentTest {
    @Test
    fun showsThePolicyAndUpLeaves() {
        val policy: Activity = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        val expected = policy.resources.openRawResource(R.raw.privacy_policy).reader().readText()
        val text = policy.findViewById<TextView>(R.id.text)
        val end = System.currentTimeMillis() + 10_000
        // Each round runs the main looper's queued work and sleeps 20 ms, so text loaded off the
        // main thread has time to arrive; at the deadline the loop ends and the assertion reports
        // it.
        while (text.text.toString() != expected && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(text.text.toString() == expected)
        val toolbar = policy.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt)
            .first { it.contentDescription == toolbar.navigationContentDescription }
            .performClick()
        assertTrue(policy.isFinishing)
    }
}
