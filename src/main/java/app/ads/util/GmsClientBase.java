/*
 * Abstract base that passes context, looper, service id and both connection callbacks to
 * BaseGmsClient, with null as the final argument.
 */
package app.ads.util;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class GmsClientBase<T extends IInterface> extends com.google.android.gms.common.internal.BaseGmsClient<T> {

    public GmsClientBase(Context context, Looper looper, int serviceId,
                            BaseConnectionCallbacks connected, BaseOnConnectionFailedListener failed) {
        super(context, looper, serviceId, connected, failed, null);
    }
}
