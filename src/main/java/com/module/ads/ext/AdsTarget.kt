/*
 * Shows a loaded ad in a fullscreen dialog activity, falling back to the loader's plain show when
 * its config is missing or not enabled. On the fullscreen path, a blocking navigation-limit check
 * can refuse the ad. Otherwise the ad renders into an inflated layout with a wrapping callback
 * that records clicks. The view and callback are parked in the dialog's shared pendingAds map
 * under a fresh id, which is passed to the activity. The entry stays until the given lifecycle is
 * destroyed.
 */
package com.module.ads.ext

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import callback.AdCallback
import com.soldemex.free.ext.addOnceNavClick
import com.soldemex.free.ext.isNavLimit
import com.soldemex.free.store.PreferencesStore
import com.fastvpnfree.proxy.R
import com.module.ads.dialog.FullscreenNativeAdsDialog
import core.AdsScope
import nativead.NativeAdHolder as AdHolder
import model.AdViewParams
import model.AdsLoader
import kotlin.random.Random
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

fun AdsLoader.showFullscreen(context: Context, lifecycle: Lifecycle, adCallback: AdCallback): Boolean {
    val adConfig = this.config
    // A null enable flag counts as disabled, so only an explicit true takes the fullscreen path.
    if (adConfig == null || true != adConfig.enable) {
        return this.show(context, null, adCallback)
    }

    val preferencesStore = PreferencesStore(context)
    // runBlocking stalls the calling thread until the stored limit is read.
    if (runBlocking { isNavLimit(preferencesStore) }) {
        return false
    }

    val adAction = object : AdCallback {
        override fun onClosed(reward: Boolean) {
            adCallback.onClosed(reward)
        }

        override fun onAdClicked() {
            // The click count is written asynchronously, so the click returns without waiting on
            // storage.
            AdsScope.launch {
                preferencesStore.addOnceNavClick()
            }
        }
    }

    val layoutView = LayoutInflater.from(context).inflate(R.layout.adview_fullscreen, null)
    val show = this.show(context, AdViewParams(null, layoutView), adAction)
    if (!show) {
        return false
    }

    // Pick a random id for the pending ad that is not already registered
    var newId: Int
    do {
        newId = Random.nextInt()
    } while (FullscreenNativeAdsDialog.pendingAds.containsKey(newId) || newId == 0)
    FullscreenNativeAdsDialog.pendingAds[newId] = AdHolder(layoutView, adAction)
    // Without this observer, the entry would keep the view and callback alive after the owner is
    // gone, if the dialog never removes it.
    lifecycle.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                FullscreenNativeAdsDialog.pendingAds.remove(newId)
            }
        }
    )
    val intent = Intent(context, FullscreenNativeAdsDialog::class.java)
    intent.putExtra("id", newId)
    context.startActivity(intent)
    return show
}
