package nativead

import android.app.Activity
import android.view.View

/** Closes the ad dialog and tells the ad's caller the ad was shown through. */
class CloseClickListener(private val holder: NativeAdHolder, private val activity: Activity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
        holder.callback.onClosed(true)
    }
}
