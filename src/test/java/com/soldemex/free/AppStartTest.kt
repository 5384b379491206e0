package com.soldemex.free

import android.content.Context
import android.os.Looper
import com.fastvpnfree.proxy.R
import com.soldemex.free.ui.MainActivity
import com.soldemex.free.ui.ScreenTest
import com.soldemex.free.ui.SplashActivity
import com.soldemex.free.ui.privacy.PrivacyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import prefs.PreferencesKeys
import java.time.Duration

/** The start as the manifest makes it: App, then Splash, then Privacy on a first run or Main once consent is stored. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest : ScreenTest() {
    @Test
    fun firstRunSplashOpensPrivacy() {
        val app = RuntimeEnvironment.getApplication() as App
        assertFalse(app.enabled)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.isFinishing)
        assertEquals(PrivacyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        runLooper(3) { false }
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun storedConsentSplashOpensMain() {
        val splash = startWithConsent()
        var next: String? = null
        runLooper(20) {
            next = shadowOf(splash).nextStartedActivity?.component?.className
            next != null
        }
        assertEquals(MainActivity::class.java.name, next)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun splashShowsItsStartAd() {
        startWithConsent()
        runLooper(20) { ShadowDialog.getLatestDialog() != null }
        assertEquals(listOf("start-interstitial"), texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun homeShowsItsAd() {
        awaitConfig()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { "home-native" in texts(main.get().find(R.id.adsLayout)) }
        // Gone, the home screen no longer answers later tests' VPN states with ad requests.
        main.destroy()
    }

    /** Splash, shown, on a start with consent stored and the config fetched. */
    private fun startWithConsent(): SplashActivity {
        awaitConfig()
        store(PreferencesKeys.PrivacyAccepted, true)
        // The next start of the process: a new App runs its onCreate and reads the stored flag.
        val app = App()
        ReflectionHelpers.callInstanceMethod<Any>(app, "attach",
            ClassParameter.from(Context::class.java, RuntimeEnvironment.getApplication().baseContext))
        RuntimeEnvironment.application = app
        app.onCreate()
        assertTrue(app.enabled)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertFalse(splash.isFinishing)
        // The host's part: the window manager shows the window (Robolectric leaves it hidden, so no animation plays).
        ReflectionHelpers.callInstanceMethod<Any>(splash.window.decorView.parent, "dispatchAppVisibility",
            ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        return splash
    }

    /** Runs the main looper (its clock 100 ms a round) until done, for at most the given real seconds. */
    private fun runLooper(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
