// Stand-in for the Google Mobile Ads AdLoader builder internals that ads.NativeAdLoader calls.
package com.google.android.gms.internal.ads

import adclient.ListenerAdapter
import adclient.LoadService
import adclient.NativeLoadedAdapter
import adclient.NativeRequest
import android.os.RemoteException

interface n_2 {
    @Throws(RemoteException::class)
    fun Q2(adapter: NativeLoadedAdapter)

    @Throws(RemoteException::class)
    fun E1(adapter: ListenerAdapter)

    @Throws(RemoteException::class)
    fun b(): LoadService
}

/** Native ad options. */
class w3_2
