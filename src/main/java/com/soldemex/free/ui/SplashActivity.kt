/*
 * Runs the launch screen: it loads the remote config, requests ads for the configured placements,
 * plays a Lottie animation and then opens the main page, sometimes showing a fullscreen ad over
 * it. Each step is a coroutine in the lifecycle scope: the ad request waits on the config, and the
 * ad display waits on the ad request. Opening the main page is a single lazy job in the app scope,
 * which is started by whichever path joins it first. A timeout set by the stored splash duration
 * decides whether the ad path or the fallback path opens the page.
 */
package com.soldemex.free.ui

import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenCreated
import app.AppScope
import ads.AdsManager
import ads.AdsRequestManager
import ads.AdsScope
import callback.AdListener
import com.app.repository.manager.ConfigManager
import com.soldemex.free.ext.awaitProgress
import com.soldemex.free.store.PreferencesStore
import com.soldemex.free.ui.privacy.PrivacyActivity
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.module.ads.bean.AdsRequest
import com.module.ads.ext.showFullscreen
import constants.AdPlacements
import prefs.PreferencesKeys
import dagger.hilt.android.AndroidEntryPoint
import app.binding.SplashBinding
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import state.appState
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<SplashBinding>() {

    @Inject
    lateinit var store: PreferencesStore

    @Inject
    lateinit var configManager: ConfigManager

    /**
     * If the ad request finishes within the timeout, adShowJob opens the main page; otherwise this
     * coroutine cancels adShowJob and opens the page itself.
     */
    override fun onViewCreated(binding: SplashBinding) {
        lifecycleScope.launch {
            // Started lazily; opens the main page once joined
            val nextActivityJob = AppScope.launch(Dispatchers.Main.immediate, CoroutineStart.LAZY) {
                // 先创建页面的广告实例
                AdsManager.create(this@SplashActivity, "AD_CONNECT")
                AdsManager.create(this@SplashActivity, "AD_REPORT")
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
                finish()
            }
            // Its result is unused; other jobs only join it so that the config is applied before
            // ads are requested and the home request is cached.
            val configJob = async {
                Log.d("SPLASH_CONFIG", "start")
                configManager.getCurrentConfigModel()
                Log.d("SPLASH_CONFIG", "end")
            }
            val adsJob = async {
                // 确保configModel被应用
                configJob.join()
                Log.d("SPLASH_ACTIVITY_LOG", "configJob.join()")
                // 等待广告请求
                val loadAd = AdsManager.request(this@SplashActivity, AdPlacements.places)
                Log.d("SPLASH_ACTIVITY_LOG", "loadAd.join()")
                loadAd
            }
            val adShowJob = launch {
                // 等待广告加载完成
                val loadAdResult = adsJob.await()
                val animationView = binding.lottieAnim
                // Stops the animation once it reaches a quarter of its progress, so the splash
                // shows for at least that long before any ad.
                animationView.awaitProgress(0.25f)
                animationView.cancelAnimation()
                Log.d("SPLASH_ACTIVITY_LOG", "cancelAnimation")
                // The flag defaults to true and is cleared as soon as it is read as true, so later
                // launches read false.
                val showOnSplash = store.getValue(PreferencesKeys.showAdOnSplash, true).first()
                if (showOnSplash) {
                    store.dataStore.edit { it[PreferencesKeys.showAdOnSplash] = false }
                }
                val showOnConnect = store.getValue(PreferencesKeys.showAdOnConnect, true).first()
                // Example: with showOnSplash true and showOnConnect false, the ad is skipped; on
                // any later launch showOnSplash is false, so the ad is shown whatever
                // showOnConnect holds.
                val shouldShowAd = !showOnSplash || showOnConnect

                // Joining the lazy job starts it, and NonCancellable keeps this wait going even if
                // the main coroutine cancels adShowJob, so the main page is opened before the ad
                // is shown over it.
                withContext(NonCancellable) {
                    nextActivityJob.join()
                }
                // 展示广告
                if (!shouldShowAd) {
                    Log.d("SPLASH_ACTIVITY_LOG", "不展示广告")
                } else {
                    Log.d("SPLASH_ACTIVITY_LOG", "展示广告$loadAdResult")
                    // If the request gave no result or no target, nothing is shown.
                    loadAdResult?.target?.showFullscreen(
                        this@SplashActivity,
                        this@SplashActivity.lifecycle,
                        object : AdListener {
                            override fun onClosed() {
                            }

                            override fun onResult(isSuccess: Boolean) {

                            }
                        },
                    )
                }
            }
            // Caches the home ad request once the config is loaded
            launch {
                configJob.join()
                val context = this@SplashActivity
                if (AdsRequestManager.cache["AD_HOME"] == null) {
                    val request = AdsRequest(context, "AD_HOME", AdsRequestManager::submitTask)
                    AdsRequestManager.cache[request.placement] = request
                    AdsRequestManager.cacheJobs[request.placement] = AdsScope.scope.launch { request.request() }
                }
            }
            // Logs the event once the lifecycle has reached at least CREATED.
            whenCreated {
                Firebase.analytics.logEvent("Animation_start", null)
            }
            // The duration is in seconds, with a default of 10 and a minimum of 1; for example, a
            // stored 0 becomes 1, which gives a 1000 ms timeout below.
            val animDuration = configManager.store.getValue(PreferencesKeys.splashDuration, 10).first().coerceAtLeast(1)
            Log.d("SPLASH_ACTIVITY_LOG", "启动页时长：" + animDuration.toLong())
            // Returns null on timeout; either way, only the state of adsJob afterwards picks the
            // path.
            withTimeoutOrNull(TimeUnit.SECONDS.toMillis(animDuration.toLong())) {
                val animationView = binding.lottieAnim
                animationView.awaitProgress(1f)
                adsJob.join()
            }
            Log.d("SPLASH_ACTIVITY_LOG", "等待完成")
            // A finished ad request leaves adShowJob to open the page, so this coroutine ends
            // here.
            if (adsJob.isCompleted) {
                return@launch
            }
            adShowJob.cancel()
            adShowJob.join()
            // Starts the page job if the cancelled adShowJob never reached its join; otherwise
            // this waits for the page job that has already started.
            nextActivityJob.join()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Without privacy consent, the privacy page opens and the splash closes before its view
        // and work are set up.
        if (!appState.privacyAgreed) {
            startActivity(Intent(this, PrivacyActivity::class.java))
            finish()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The empty override makes the back button do nothing on this screen.
     */
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
    }
}
