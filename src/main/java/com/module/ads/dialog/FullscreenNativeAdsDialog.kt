/*
 * Shows a pending native ad full-screen. It takes the ad's holder from a shared map keyed by id,
 * sizes the close button from stored preferences, and ignores back presses.
 */
package com.module.ads.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.lifecycleScope
import base.BaseActivity as BaseBindingActivity
import com.fastvpnfree.proxy.R
import com.module.ads.closeSize
import nativead.CloseClickListener
import nativead.NativeAdHolder
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding

class FullscreenNativeAdsDialog : BaseBindingActivity<ViewBinding>() {

    companion object {
        /**
         * Holds ads waiting to be shown, keyed by the intent's id; an entry is nulled once shown
         * and removed by RegisterAndStartOnDestroyObserver.
         */
        val pendingAds = HashMap<Int, NativeAdHolder?>()
    }

    override fun onBind(binding: ViewBinding) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getIntExtra("id", 0)
        if (id == 0) finish()
        val nativeAd = pendingAds[id] ?: return finish()
        // Setting the entry to null instead of removing it means the holder is taken only once
        // while its key stays.
        pendingAds[id] = null
        setContentView(nativeAd.view)
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        window.setWindowAnimations(R.style.AdsFullscreenDialog_WindowAnimation)
        findViewById<View>(R.id.iv_ad_close).setOnClickListener(CloseClickListener(nativeAd, this))
        lifecycleScope.launch {
            // The close button is closeSize dp square.
            val size = (closeSize(this@FullscreenNativeAdsDialog) * resources.displayMetrics.density).toInt()
            val closeView = findViewById<View>(R.id.iv_ad_close)
            closeView.layoutParams = closeView.layoutParams.apply {
                width = size
                height = size
            }
        }
    }


    /**
     * The empty body means the back key never dismisses the ad.
     */
    override fun onBackPressed() {
    }
}
