/*
 * Holds an ad error's code, message, domain and optional cause, and turns it either into ErrorData
 * or into a JSON object whose indented text is what toString returns. toJson recurses into the
 * cause, so a chain of causes nests one JSON object inside another, while toErrorData keeps only
 * one level of cause.
 */
package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.ErrorData;

public class AdError
{
    public final int code;
    public final String domain;
    public final String message;
    public final AdError cause;
    
    public AdError(
            int code,
            @RecentlyNonNull
            String message,
            @RecentlyNonNull
            String domain
    )
    {
        this(code, message, domain, null);
    }
    
    public AdError(
            int code,
            @RecentlyNonNull
            String message,
            @RecentlyNonNull
            String domain,
            AdError cause
    )
    {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }
    
    public final ErrorData toErrorData()
    {
        // Only the direct cause is carried over, built with null for its last two arguments, so
        // any cause of the cause is dropped.
        ErrorData internalCause =
                cause == null ? null : new ErrorData(cause.code, cause.message, cause.domain, null, null);
        return new ErrorData(code, message, domain, internalCause, null);
    }
    
    @RecentlyNonNull
    public JSONObject toJson() throws JSONException
    {
        JSONObject error = new JSONObject();
        error.put("Code", code);
        error.put("Message", message);
        error.put("Domain", domain);
        if (cause == null) {
            // A missing cause is written as the string "null" rather than JSON null, so the Cause
            // key is always present.
            error.put("Cause", "null");
        } else {
            // Recursing through toJson() means a LoadAdError cause also contributes its Response Info.
            error.put("Cause", cause.toJson());
        }
        return error;
    }
    
    @Override
    @RecentlyNonNull
    public String toString()
    {
        try {
            // The argument 2 indents each nesting level by two spaces.
            return toJson().toString(2);
        }
        catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
