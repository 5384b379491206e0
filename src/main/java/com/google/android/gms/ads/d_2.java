package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.Flag;
import ads2.FlagRegistry;
import ads2.Flags;

public final class d_2
        extends a_2
{
    public final e_2 e;
    
    public d_2(
            int code,
            @RecentlyNonNull
            String message,
            @RecentlyNonNull
            String domain,
            a_2 cause,
            e_2 responseInfo
    )
    {
        super(code, message, domain, cause);
        this.e = responseInfo;
    }
    
    // Returns the response info only while the corresponding flag is enabled.
    @RecentlyNullable
    public e_2 c()
    {
        Flag<Boolean> key = Flags.RESPONSE_INFO;
        // A flag with no registered value counts as off.
        boolean isEnabled = Boolean.TRUE.equals(FlagRegistry.instance.flags.get(key));
        return isEnabled ? e : null;
    }
    
    @Override
    @RecentlyNonNull
    public final JSONObject b() throws JSONException
    {
        JSONObject baseJson = super.b();
        // Reading through c() rather than e keeps the stored response info out of the JSON while
        // the flag is off.
        e_2 info = c();
        if (info == null) {
            baseJson.put(
                    "Response Info",
                    "null"
            );
        } else {
            baseJson.put(
                    "Response Info",
                    info.a()
            );
        }
        return baseJson;
    }
    
    @Override
    @RecentlyNonNull
    public String toString()
    {
        try {
            return b().toString(2);
        }
        catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
