// Stand-in for the Google Mobile Ads InterstitialAd as shown (see adsdk.StandInAdNetwork): the
// placeholder shows the unit id in a dialog that closes at once.
package fullscreen

import adsdk.FullScreenContentListener
import adsdk.StandInAdNetwork
import android.app.Activity
import android.app.Dialog
import android.widget.TextView

open class FullScreenAd(private val unitId: String) {
    private var listener: FullScreenContentListener? = null

    fun setContentListener(listener: FullScreenContentListener?) {
        this.listener = listener
    }

    fun show(activity: Activity) {
        val dialog = Dialog(activity)
        dialog.setContentView(TextView(activity).apply { text = unitId })
        dialog.setOnDismissListener { listener?.onCompleted() }
        dialog.show()
        StandInAdNetwork.answer { dialog.dismiss() }
    }
}
