package com.google.android.datatransport.cct.internal;

import java.io.BufferedReader;
import java.io.IOException;

import app.cctmodel.ParsedResponse;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Stands in for datatransport's CCT log response parser: reads nextRequestWaitMillis from the JSON body. */
public final class i_2 {
    public static ParsedResponse a(BufferedReader reader) throws IOException {
        JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
        return new ParsedResponse(json.has("nextRequestWaitMillis") ? json.get("nextRequestWaitMillis").getAsLong() : 0L);
    }
}
