/*
 * A single shared AsyncSupplier that, on every call, returns the AsyncResult built by ld_2.b from
 * PlaceholderResult.INSTANCE.
 */
package app.ads2;

public final class ImmediateResultSupplier implements AsyncSupplier {
    public static final AsyncSupplier INSTANCE = new ImmediateResultSupplier();

    @Override
    public final AsyncResult getResult() {
        return com.google.android.gms.internal.ads.ld_2.b(PlaceholderResult.INSTANCE);
    }

}
