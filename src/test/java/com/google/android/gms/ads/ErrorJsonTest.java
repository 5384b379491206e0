/*
 * Checks how AdError, LoadAdError and AdapterResponseInfo render as JSON: the key names, the
 * nesting of a cause, and toString as JSON indented by two spaces.
 */
package com.google.android.gms.ads;

import static org.junit.Assert.assertEquals;

import ads2.AdapterResponseData;
import ads2.ErrorData;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ErrorJsonTest {
    @Test
    public void errorsAndAdapterResponsesAsJson() throws JSONException {
        AdError cause = new AdError(2, "inner", "dom.in");
        // A missing cause is written as the string "null", not as JSON null.
        assertEquals("{\"Code\":1,\"Message\":\"msg\",\"Domain\":\"dom\",\"Cause\":"
                + "{\"Code\":2,\"Message\":\"inner\",\"Domain\":\"dom.in\",\"Cause\":\"null\"}}",
                new AdError(1, "msg", "dom", cause).toJson().toString());
        assertEquals(new AdError(1, "msg", "dom", cause).toJson().toString(2), new AdError(1, "msg", "dom", cause).toString());

        JSONObject load = new LoadAdError(3, "no fill", "dom", null, new ResponseInfo()).toJson();
        // An empty ResponseInfo becomes an empty object under "Response Info".
        assertEquals("{}", load.get("Response Info").toString());

        AdapterResponseData response = new AdapterResponseData();
        response.adapterName = "A";
        response.latency = 5;
        response.credentials.put("k", "v");
        // toErrorData keeps the cause, which nests inside "Ad Error".
        response.error = new AdError(4, "m", "d", cause).toErrorData();
        assertEquals("{\"Adapter\":\"A\",\"Latency\":5,\"Credentials\":{\"k\":\"v\"},\"Ad Error\":{\"Code\":4,\"Message\":\"m\","
                + "\"Domain\":\"d\",\"Cause\":{\"Code\":2,\"Message\":\"inner\",\"Domain\":\"dom.in\",\"Cause\":\"null\"}}}",
                new AdapterResponseInfo(response).toJson().toString());
        response.error = null;
        // A null error is stored as the string "null", since the assert compares it with a String.
        assertEquals("null", new AdapterResponseInfo(response).toJson().get("Ad Error"));
    }
}
