// Stand-in for the Google Mobile Ads SDK's internal fd_2, which no registry serves: only what the files call.
package com.google.android.gms.internal.ads;

public interface fd_2 {
    app.ads2.eb0 d(Object input) throws org.json.JSONException;
}
