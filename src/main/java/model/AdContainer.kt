package model

import android.view.View
import android.view.ViewGroup

/** Where an ad is rendered: a [parent] to put it in, a ready [view], or a layout to inflate. */
class AdContainer(@JvmField val parent: ViewGroup?, @JvmField val view: View? = null, adLayout: Int = 0) {
    @JvmField
    val layoutId: Int = adLayout
}

typealias AdViewParams = AdContainer
