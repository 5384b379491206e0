/*
 * Carries one boolean and one binder across a Parcel in SafeParcel layout, as field ids 1 and 2.
 * FlagBinderParcelCreator reads those ids back into the constructor, which stores both values as
 * given.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class FlagBinderParcel extends AbstractSafeParcelable {
    @RecentlyNonNull
    public static final Parcelable.Creator<FlagBinderParcel> CREATOR = new FlagBinderParcelCreator();

    public final boolean flag;

    public final IBinder binder;

    public FlagBinderParcel(boolean flag, IBinder binder) {
        this.flag = flag;
        this.binder = binder;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(@RecentlyNonNull Parcel parcel, int i) {
        // The returned position is needed by finishObjectHeader to write the final length.
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        boolean flagValue = this.flag;
        // header of field 1 followed by its 4-byte int value
        parcel.writeInt(262145);
        parcel.writeInt(flagValue ? 1 : 0);
        // A null binder is left out because the last argument is false, and the reader then falls
        // back to null.
        SafeParcelWriter.writeIBinder(parcel, 2, this.binder, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
