/*
 * Builds a VpsModel.Request from the device's Android id, language, package name, SDK level and
 * app version code.
 */
package request

import android.content.Context
import android.os.Build
import com.app.repository.model.VpsModel
import com.app.repository.utils.AndroidUtils

object VpsRequestFactory {
    fun createRequest(context: Context): VpsModel.Request {
        return VpsModel.Request(
            aid = AndroidUtils.getAndroidId(context),
            lang = AndroidUtils.getLanguage(context),
            pkg = context.packageName,
            sdk = Build.VERSION.SDK_INT,
            ver = AndroidUtils.getVersionCode(context)
        )
    }
}
