// Stand-in for the Google Mobile Ads SDK's ResponseInfo, which no registry serves: its JSON form, empty here.
package com.google.android.gms.ads;

public class ResponseInfo {
    public org.json.JSONObject toJson() throws org.json.JSONException {
        return new org.json.JSONObject();
    }
}
