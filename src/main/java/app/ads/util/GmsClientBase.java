package app.ads.util;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class GmsClientBase<T extends IInterface> extends com.google.android.gms.common.internal.b_2<T> {

    public GmsClientBase(Context context, Looper looper, int base,
                            a_2 connected, b_3 failed) {
        // Every subclass passes null as the last constructor argument.
        super(context, looper, base, connected, failed, null);
    }
}
