/*
 * Rebuilds a BundleHolder from a safe-parcel encoded Parcel. Field 1 is read as a string and field
 * 2 as a Bundle, and any other field is skipped. A field absent from the parcel leaves its value
 * null.
 */
package app.ads2;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The field id is the low 16 bits of the header, but the full header is still passed
            // on so the reader can find the field's length.
            char fieldId = (char) header;
            if (fieldId == 1) {
                str = SafeParcelReader.createString(parcel, header);
            } else if (fieldId != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                bundle = SafeParcelReader.createBundle(parcel, header);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new BundleHolder(str, bundle);
    }

    @Override
    public final Object[] newArray(int size) {
        return new BundleHolder[size];
    }

}
