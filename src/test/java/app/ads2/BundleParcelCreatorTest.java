/*
 * Writes a SafeParcel-style object by hand, holding a key, a Bundle and one extra int field in an
 * order that differs from their ids. It then checks that BundleParcelCreator reads the key and the
 * Bundle and stops exactly at the end of the data.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BundleParcelCreatorTest {
    // A SafeParcel field: header (id, size in the next int), size, data.
    private static void field(Parcel parcel, int id, Consumer<Parcel> body) {
        parcel.writeInt(0xffff0000 | id);
        parcel.writeInt(0);
        int start = parcel.dataPosition();
        body.accept(parcel);
        int end = parcel.dataPosition();
        // Steps back over the zero placeholder and writes the body size there; for writeInt(42)
        // the size is 4.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void readsTheKeyAndBundleAndSkipsOtherFields() {
        Bundle extras = new Bundle();
        extras.putString("x", "y");
        Parcel parcel = Parcel.obtain();
        field(parcel, 20293, object -> {
            field(object, 7, p -> p.writeInt(42));
            field(object, 2, p -> p.writeBundle(extras));
            field(object, 1, p -> p.writeString("key"));
        });
        parcel.setDataPosition(0);

        BundleHolder holder = (BundleHolder) new BundleParcelCreator().createFromParcel(parcel);
        assertEquals("key", holder.key);
        assertEquals("y", holder.bundle.getString("x"));
        // Ending at dataSize shows that every field was consumed by its size, including the
        // skipped one.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
    }
}
