package nativead

import android.view.View
import callback.AdCallback

/** An ad rendered into its full-screen view, waiting for the ad dialog to show it. */
class NativeAdHolder(val view: View, val callback: AdCallback)
