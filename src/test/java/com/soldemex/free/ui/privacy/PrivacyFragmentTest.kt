/*
 * Covers the consent screen. Agreeing stores enabledKey as true, sets app.enabled and starts the
 * splash; close and back both finish without starting anything. The body's only clickable span,
 * whose text is the privacy_policy string, starts the policy screen, which shows the raw policy
 * and finishes on up.
 */
package com.soldemex.free.ui.privacy

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.fastvpnfree.proxy.R
import com.soldemex.free.App
import com.soldemex.free.store.PreferencesStore
import com.soldemex.free.ui.ScreenTest
import com.soldemex.free.ui.SplashActivity
import com.soldemex.free.ui.policy.PrivacyPolicyActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import prefs.PreferencesKeys

@RunWith(RobolectricTestRunner::class)
class PrivacyFragmentTest : ScreenTest() {
    private val app = RuntimeEnvironment.getApplication() as App

    @Test
    fun agreeStoresConsentAndOpensSplash() {
        val activity = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        // The store is read only after the screen is finishing, so the saved flag is checked once
        // agreeing has completed.
        activity.find<TextView>(R.id.agree).performClick()
        waitUntil { activity.isFinishing }
        // A new PreferencesStore over the same application reads the stored value; false is the
        // fallback if the key was never written.
        assertTrue(runBlocking { PreferencesStore(app).getValue(PreferencesKeys.enabledKey, false).first() })
        assertTrue(app.enabled)
        // The splash intent is looked up on the application's shadow, so the start is read there
        // rather than on the finished activity.
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun closeAndBackLeave() {
        val closed = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        closed.find<TextView>(R.id.close).performClick()
        assertTrue(closed.isFinishing)
        val backed = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        backed.onBackPressedDispatcher.onBackPressed()
        assertTrue(backed.isFinishing)
        // The application shadow holds no started activity after both exits, so neither close nor
        // back opened the splash.
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun policyLinkOpensThePolicyAndUpLeavesIt() {
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java).setup().get()
        val body = privacy.find<TextView>(R.id.body)
        val text = body.text as Spanned
        // single fails the test unless the body carries exactly one clickable span.
        val link = text.getSpans(0, text.length, ClickableSpan::class.java).single()
        assertEquals(privacy.getString(R.string.privacy_policy), text.substring(text.getSpanStart(link), text.getSpanEnd(link)))
        // Calling the span's onClick directly runs the link's action without any touch handling on
        // the TextView.
        link.onClick(body)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(PrivacyPolicyActivity::class.java.name, intent.component!!.className)

        // The started intent is reused, so the policy screen is built just as the link opened it.
        val policy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, intent).setup().get()
        val expected = app.resources.openRawResource(R.raw.privacy_policy).reader().readText()
        waitUntil { policy.find<TextView>(R.id.text).text.toString() == expected }
        clickUp(policy.find(R.id.toolbar))
        assertTrue(policy.isFinishing)
    }
}
