/*
 * Rebuilds an AppEventParcel from SafeParcel data. It walks field headers up to the object's end
 * and keeps a value for ids 1 to 3, then calls the constructor with whatever it found.
 */
package ads.nativead;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class AppEventParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        boolean flag = false;
        IBinder listenerBinder = null;
        IBinder binder = null;
        // Any field absent from the data keeps its default here: false for the flag and null for
        // each binder.
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, which is where the field
            // id sits.
            char c = (char) header;
            if (c == 1) {
                flag = SafeParcelReader.readBoolean(parcel, header);
            } else if (c == 2) {
                listenerBinder = SafeParcelReader.readIBinder(parcel, header);
            } else if (c != 3) {
                // Fields whose id is not 1, 2 or 3 are skipped by their stored size, so the loop
                // stays aligned.
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                binder = SafeParcelReader.readIBinder(parcel, header);
            }
        }
        // Throws if reading ran past the end taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new AppEventParcel(flag, listenerBinder, binder);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new AppEventParcel[i];
    }
}
