/*
 * Round-trips FlagBinderParcel and AppEventParcel through a Parcel and checks each field,
 * including the case of a false flag and a null binder.
 */
package ads.nativead;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelsTest {
    private static Parcel written(android.os.Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        // Rewinds to the start so that createFromParcel reads what was just written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsReadBackWhatTheyWrite() {
        Binder binder = new Binder();
        FlagBinderParcel flagBinder = (FlagBinderParcel) FlagBinderParcel.CREATOR.createFromParcel(written(new FlagBinderParcel(true, binder)));
        assertTrue(flagBinder.flag);
        // Within one process a binder reads back as the same object, so the test checks identity.
        assertSame(binder, flagBinder.binder);
        FlagBinderParcel empty = (FlagBinderParcel) FlagBinderParcel.CREATOR.createFromParcel(written(new FlagBinderParcel(false, null)));
        assertFalse(empty.flag);
        assertNull(empty.binder);

        Binder listener = new Binder();
        AppEventParcel appEvent = (AppEventParcel) AppEventParcel.CREATOR.createFromParcel(written(new AppEventParcel(true, listener, binder)));
        assertTrue(appEvent.flag);
        // The listener comes back as an interface wrapper, and asBinder returns the original
        // binder.
        assertSame(listener, appEvent.appEventListener.asBinder());
        assertSame(binder, appEvent.binder);
    }
}
