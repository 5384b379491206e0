// Stand-in for Play services' SafeParcelWriter, which no registry serves: writes the SafeParcel layout that SafeParcelReader reads (a header int, id in the low 16 bits; here the size always follows in its own int).
package parcelable;

public class ParcelWriter {
    public static int beginObject(android.os.Parcel parcel, int id) {
        return begin(parcel, id);
    }

    public static void endObject(android.os.Parcel parcel, int start) {
        end(parcel, start);
    }

    public static void writeBinder(android.os.Parcel parcel, int id, android.os.IBinder binder, boolean writeNull) {
        if (binder == null) {
            if (writeNull) {
                parcel.writeInt(id);
            }
            return;
        }
        int start = begin(parcel, id);
        parcel.writeStrongBinder(binder);
        end(parcel, start);
    }

    private static int begin(android.os.Parcel parcel, int id) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    private static void end(android.os.Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
}
