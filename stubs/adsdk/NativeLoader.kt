// Stand-in for the Google Mobile Ads AdLoader (see StandInAdNetwork).
package adsdk

import adclient.LoadService
import adclient.RequestConverter
import android.content.Context

class NativeLoader(
    @JvmField val context: Context,
    @JvmField val service: LoadService,
    @JvmField val converter: RequestConverter
)
