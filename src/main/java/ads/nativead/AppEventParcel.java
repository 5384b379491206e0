/*
 * Carries one boolean and two binders across a Parcel in SafeParcel layout, using field ids 1, 2
 * and 3. AppEventParcelCreator reads the same ids back and passes them to this class's
 * constructor, which turns the second binder into a w_2 listener. writeToParcel reverses that step
 * by writing the listener's asBinder() result, so a round trip rebuilds an equivalent object.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.internal.ads.v_2;
import com.google.android.gms.internal.ads.w_2;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

@Deprecated
public final class AppEventParcel extends AbstractSafeParcelable {

    @RecentlyNonNull
    public static final Parcelable.Creator<AppEventParcel> CREATOR = new AppEventParcelCreator();

    public final boolean flag;

    /**
     * Holds the w_2 built from the constructor's listener binder; it is null exactly when that
     * binder was null.
     */
    public final w_2 appEventListener;
    public final IBinder binder;

    /**
     * Both binders may be null. A null listenerBinder leaves appEventListener null, and the binder
     * argument is stored as given.
     */
    public AppEventParcel(boolean flag, IBinder listenerBinder, IBinder binder) {
        this.flag = flag;
        if (listenerBinder != null) {
            // Use the local listener when in-process, otherwise wrap the remote binder
            IInterface localInterface = listenerBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            this.appEventListener = localInterface instanceof w_2 ? (w_2) localInterface : new v_2(listenerBinder);
        } else {
            this.appEventListener = null;
        }
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // Reserves a header slot and remembers its position so finishObjectHeader can patch in the
        // object's total length later.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        boolean flagValue = this.flag;
        // header of field 1 followed by its 4-byte int value
        parcel.writeInt(262145);
        parcel.writeInt(flagValue ? 1 : 0);
        w_2 listener = this.appEventListener;
        // With the last argument false, a null listener writes no field 2 at all, and the
        // creator's default of null stands in for it.
        SafeParcelWriter.writeIBinder(parcel, 2, listener == null ? null : listener.asBinder(), false);
        SafeParcelWriter.writeIBinder(parcel, 3, this.binder, false);
        // Must follow every field write, because it fills in the length the reader later uses as
        // its stop position.
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
