// Stand-in for the Google Mobile Ads SDK's AdOverlayInfoParcel, which no registry serves: a type only.
package com.google.android.gms.ads.internal.overlay;

public class AdOverlayInfoParcel {
}
