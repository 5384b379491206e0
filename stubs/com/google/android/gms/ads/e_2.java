// Stand-in for the Google Mobile Ads SDK's ResponseInfo (as e_2), which no registry serves: its JSON form, empty here.
package com.google.android.gms.ads;

public class e_2 {
    public org.json.JSONObject a() throws org.json.JSONException {
        return new org.json.JSONObject();
    }
}
