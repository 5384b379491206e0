// Stand-in for the Google Mobile Ads SDK's app-event listener interface (as w_2), which no registry serves.
package com.google.android.gms.internal.ads;

public interface w_2 extends android.os.IInterface {
}
