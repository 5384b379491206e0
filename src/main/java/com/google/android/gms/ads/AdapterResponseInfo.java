/*
 * Wraps one adapter's AdapterResponseData and converts its ErrorData into an AdError once, in the
 * constructor. toJson writes the adapter name, latency, credentials and error as JSON, and
 * toString returns that JSON as text indented by two spaces.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.AdapterResponseData;
import ads2.ErrorData;

public final class AdapterResponseInfo
{
    public final AdError adError;
    public final AdapterResponseData response;
    
    public AdapterResponseInfo(AdapterResponseData internalResponse)
    {
        this.response = internalResponse;
        ErrorData internalError = internalResponse.error;
        // When the response carries no error, adError stays null and toJson writes the string
        // "null" under "Ad Error".
        this.adError = internalError == null ? null : internalError.toError();
    }
    
    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException
    {
        JSONObject json = new JSONObject();
        json.put("Adapter", response.adapterName);
        json.put("Latency", response.latency);
        JSONObject credentials = new JSONObject();
        // Each credentials key is copied into a nested JSON object, so empty credentials give an
        // empty object rather than a missing key.
        for (String key : response.credentials.keySet()) {
            credentials.put(
                    key,
                    response.credentials.get(key)
            );
        }
        json.put("Credentials", credentials);
        if (adError == null) {
            json.put(
                    "Ad Error",
                    "null"
            );
        } else {
            json.put(
                    "Ad Error",
                    adError.toJson()
            );
        }
        return json;
    }
    
    @Override
    @RecentlyNonNull
    public String toString()
    {
        try {
            return toJson().toString(2);
        }
        catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
