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
        a_2 cause = new a_2(2, "inner", "dom.in");
        assertEquals("{\"Code\":1,\"Message\":\"msg\",\"Domain\":\"dom\",\"Cause\":"
                + "{\"Code\":2,\"Message\":\"inner\",\"Domain\":\"dom.in\",\"Cause\":\"null\"}}",
                new a_2(1, "msg", "dom", cause).b().toString());
        assertEquals(new a_2(1, "msg", "dom", cause).b().toString(2), new a_2(1, "msg", "dom", cause).toString());

        JSONObject load = new d_2(3, "no fill", "dom", null, new e_2()).b();
        assertEquals("{}", load.get("Response Info").toString());

        AdapterResponseData response = new AdapterResponseData();
        response.adapterName = "A";
        response.latency = 5;
        response.credentials.put("k", "v");
        response.error = new a_2(4, "m", "d", cause).a();
        assertEquals("{\"Adapter\":\"A\",\"Latency\":5,\"Credentials\":{\"k\":\"v\"},\"Ad Error\":{\"Code\":4,\"Message\":\"m\","
                + "\"Domain\":\"d\",\"Cause\":{\"Code\":2,\"Message\":\"inner\",\"Domain\":\"dom.in\",\"Cause\":\"null\"}}}",
                new b_2(response).a().toString());
        response.error = null;
        assertEquals("null", new b_2(response).a().get("Ad Error"));
    }
}
