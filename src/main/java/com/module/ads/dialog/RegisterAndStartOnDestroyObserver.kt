/*
 * When the observed owner is destroyed, removes the pending ad entry for the id in idRef, then
 * detaches itself.
 */
package com.module.ads.dialog

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.jvm.internal.Ref

class RegisterAndStartOnDestroyObserver(val idRef: Ref.IntRef) : DefaultLifecycleObserver {

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        FullscreenNativeAdsDialog.pendingAds.remove(idRef.element)
    }
}
