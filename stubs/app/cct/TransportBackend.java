/*
 * Holds settings and request and response records only; unlike datatransport's CCT backend, it
 * sends no request.
 */
package app.cct;

import java.net.URL;

import app.encoders.RequestEncoder;

/** Stands in for Firebase datatransport's CCT transport backend: its settings and its request and response records. */
public class TransportBackend {
    public final RequestEncoder encoder;
    public final int readTimeout;

    public TransportBackend(RequestEncoder encoder, int readTimeout) {
        this.encoder = encoder;
        this.readTimeout = readTimeout;
    }

    public static final class Request {
        public final URL url;
        public final com.google.android.datatransport.cct.internal.f_2 body;
        public final String apiKey;

        public Request(URL url, com.google.android.datatransport.cct.internal.f_2 body, String apiKey) {
            this.url = url;
            this.body = body;
            this.apiKey = apiKey;
        }
    }

    public static final class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
