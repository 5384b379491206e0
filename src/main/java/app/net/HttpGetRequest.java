/*
 * Sends one HTTPS GET built from a base URL and a parameter map, adding any entries in headers as
 * request properties. It returns the status code and the whole body text. execute builds the URL
 * with buildUrl and logs it when verbose logging is enabled for its tag. It then reads the body as
 * UTF-8 in 8 KB chunks and, in the finally block, closes the stream and disconnects.
 */
package app.net;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;


    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * The result is built with Ipv4Cidr's (int, String) constructor, so the status code lands in
     * prefixLength, the body in address, and _type is 0. Exceptions from connecting or reading
     * reach the caller after the cleanup runs.
     */
    public Ipv4Cidr execute() throws IOException {
        HttpsURLConnection conn = null;
        InputStream inputStream = null;
        int statusCode = -1;
        String responseContent = null;
        try {
            // 拼接URL和参数
            String fullUrl = buildUrl(url, params);
            String message = "GET Request URL: " + fullUrl;
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast requires an https URL, because other schemes return a different connection
            // type.
            conn = (HttpsURLConnection) new URL(fullUrl).openConnection();
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                conn.addRequestProperty(entry.getKey(), entry.getValue());
            }
            conn.connect();
            statusCode = conn.getResponseCode();
            inputStream = conn.getInputStream();
            if (inputStream != null) {
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char[] chars = new char[8 * 1024];
                StringBuilder content = new StringBuilder();
                int numRead = 0;
                while ((numRead = reader.read(chars)) != -1) {
                    content.append(chars, 0, numRead);
                }
                responseContent = content.toString();
            }
            return new Ipv4Cidr(statusCode, responseContent);
        }finally {
            if(inputStream != null)
                inputStream.close();
            if (conn != null)
                conn.disconnect();
        }
    }

    /**
     * Joins entries as key=value with &, in the map's iteration order, and writes a null value as
     * an empty string. Example: base "/p" with {a=1} gives "/p?a=1", while base "/p?x=2" gives
     * "/p?x=2&a=1".
     */
    public final String buildUrl(String baseUrl, Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            sb.append(entry.getKey()).append("=")
                    .append(entry.getValue() == null ? "" : entry.getValue());
            while (iterator.hasNext()) {
                entry = iterator.next();
                sb.append("&");
                sb.append(entry.getKey()).append("=")
                        .append(entry.getValue() == null ? "" : entry.getValue());
            }
        }
        String paramsString = sb.toString();
        if (paramsString.isEmpty()) {
            return baseUrl;
        } else {
            if (baseUrl.contains("?")) {
                // A base that already ends in & gets no second separator.
                if (!baseUrl.endsWith("&")) {
                    paramsString = "&" + paramsString;
                }
                return baseUrl + paramsString;
            } else {
                return baseUrl + "?" + paramsString;
            }
        }
    }
}
