package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.Flag;
import ads2.FlagRegistry;
import ads2.Flags;

public final class LoadAdError
        extends AdError
{
    public final ResponseInfo responseInfo;
    
    public LoadAdError(
            int code,
            @RecentlyNonNull
            String message,
            @RecentlyNonNull
            String domain,
            AdError cause,
            ResponseInfo responseInfo
    )
    {
        super(code, message, domain, cause);
        this.responseInfo = responseInfo;
    }
    
    // Returns the response info only while the corresponding flag is enabled.
    @RecentlyNullable
    public ResponseInfo getResponseInfo()
    {
        Flag<Boolean> key = Flags.RESPONSE_INFO;
        // A flag with no registered value counts as off.
        boolean isEnabled = Boolean.TRUE.equals(FlagRegistry.instance.flags.get(key));
        return isEnabled ? responseInfo : null;
    }
    
    @Override
    @RecentlyNonNull
    public final JSONObject toJson() throws JSONException
    {
        JSONObject baseJson = super.toJson();
        // Reading through getResponseInfo() rather than the field keeps the stored response info
        // out of the JSON while the flag is off.
        ResponseInfo info = getResponseInfo();
        if (info == null) {
            baseJson.put(
                    "Response Info",
                    "null"
            );
        } else {
            baseJson.put(
                    "Response Info",
                    info.toJson()
            );
        }
        return baseJson;
    }
}
