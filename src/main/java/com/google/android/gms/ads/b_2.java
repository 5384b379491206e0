package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.AdapterResponseData;
import ads2.ErrorData;

public final class b_2
{
    public final a_2 b;
    public final AdapterResponseData a;
    
    public b_2(AdapterResponseData internalResponse)
    {
        this.a = internalResponse;
        ErrorData internalError = internalResponse.error;
        // The error is converted once, at construction. It is null when the response carries no
        // error.
        this.b = internalError == null ? null : internalError.toError();
    }
    
    @RecentlyNonNull
    public final JSONObject a() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("Adapter", a.adapterName);
        json.put("Latency", a.latency);
        JSONObject credentials = new JSONObject();
        // credentials must be non-null. An empty map produces {}.
        for (String key : a.credentials.keySet()) {
            credentials.put(
                    key,
                    a.credentials.get(key)
            );
        }
        json.put("Credentials", credentials);
        if (b == null) {
            // The string "null" is stored rather than JSON null, so the Ad Error key is always
            // present.
            json.put(
                    "Ad Error",
                    "null"
            );
        } else {
            json.put(
                    "Ad Error",
                    b.b()
            );
        }
        return json;
    }
    
    @Override
    @RecentlyNonNull
    public String toString()
    {
        try {
            return a().toString(2);
        }
        catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
