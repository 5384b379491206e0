package renderer

import android.content.Context
import callback.AdCallback
import model.AdContainer
import model.AdItem

/** Shows the ads of one format. */
interface AdRenderer {
    /** Whether the ad is put into the container's views. */
    fun usesContainer(): Boolean

    fun render(ad: Any, context: Context, holder: AdContainer?, callback: AdCallback?): Boolean

    fun renderItem(item: AdItem, context: Context, holder: AdContainer?, callback: AdCallback?): Boolean =
        render(item.ad, context, holder, callback)
}
