/*
 * A single shared BundleSetter that marks any Bundle it is given with sdk_prefetch set to true.
 */
package app.ads2;

import android.os.Bundle;

public final class PrefetchBundleSetter implements BundleSetter {
    public static final BundleSetter INSTANCE = new PrefetchBundleSetter();

    @Override
    public final void apply(Object obj) {
        ((Bundle) obj).putBoolean("sdk_prefetch", true);
    }
}
