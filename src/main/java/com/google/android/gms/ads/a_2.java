package com.google.android.gms.ads;

import androidx.annotation.RecentlyNonNull;

import org.json.JSONException;
import org.json.JSONObject;

import ads2.ErrorData;

public class a_2
{
    public final int a;
    public final String c;
    /**
     * b holds the message and c the domain, which is the reverse of their declaration order.
     */
    public final String b;
    public final a_2 d;
    
    public a_2(
            int code,
            @RecentlyNonNull
            String message,
            @RecentlyNonNull
            String domain
    )
    {
        this(code, message, domain, null);
    }
    
    public a_2(
            int code,
            @RecentlyNonNull
            String message,
            @RecentlyNonNull
            String domain,
            a_2 cause
    )
    {
        this.a = code;
        this.b = message;
        this.c = domain;
        this.d = cause;
    }
    
    public final ErrorData a()
    {
        // The cause is flattened one level: the cause's own cause is passed as null and dropped.
        ErrorData internalCause =
                d == null ? null : new ErrorData(d.a, d.b, d.c, null, null);
        return new ErrorData(a, b, c, internalCause, null);
    }
    
    @RecentlyNonNull
    public JSONObject b() throws JSONException
    {
        JSONObject error = new JSONObject();
        error.put("Code", a);
        error.put("Message", b);
        error.put("Domain", c);
        if (d == null) {
            // The string "null" is stored rather than JSON null, so the Cause key is always
            // present.
            error.put("Cause", "null");
        } else {
            // Recursing through b() means a d_2 cause also contributes its Response Info.
            error.put("Cause", d.b());
        }
        return error;
    }
    
    @Override
    @RecentlyNonNull
    public String toString()
    {
        // Indent of 2. A JSONException becomes a fixed message, so toString never throws it.
        try {
            return b().toString(2);
        }
        catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
