/*
 * Starts an HTTPS server on a loopback port with a key store loaded from a test resource, and
 * makes HttpsURLConnection trust it by installing that context's socket factory for the duration
 * of each test. The handler echoes the query string and the X-Id header, and answers 404 only for
 * /missing. HttpGetRequest returns an Ipv4Cidr whose prefixLength holds the status code and whose
 * address holds the body.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpGetRequestTest {
    private HttpsServer server;
    private SSLSocketFactory defaultFactory;
    private String base;

    @Before
    public void startLoopbackServer() throws Exception {
        char[] password = "loopback".toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = getClass().getResourceAsStream("loopback.p12")) {
            store.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(store, password);
        TrustManagerFactory trust = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same store serves as both key and trust material, so the client accepts the
        // certificate the server presents without a separate trust store.
        trust.init(store);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), trust.getTrustManagers(), null);
        // Port 0 picks a free port, and a backlog of 0 leaves the queue length to the system
        // default.
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context));
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getQuery();
            byte[] body = ("got " + query + " " + exchange.getRequestHeaders().getFirst("X-Id")).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The default factory is process-wide, so the previous one is saved here and restored in
        // stop() to keep later tests from inheriting it.
        defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        base = "localhost:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        server.stop(0);
    }

    @Test
    public void getsStatusAndBodyOverHttps() throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("a", "1");
        params.put("b", null);
        HttpGetRequest request = new HttpGetRequest("https://" + base + "/settings", params);
        request.headers.put("X-Id", "7");
        Ipv4Cidr response = request.execute();
        assertEquals(200, response.prefixLength);
        // Params keep LinkedHashMap insertion order, and the null value for b is sent as an empty
        // value, giving a=1&b=.
        assertEquals("got a=1&b= 7", response.address);
        try {
            // A 404 status surfaces as IOException instead of a result.
            new HttpGetRequest("https://" + base + "/missing", Collections.emptyMap()).execute();
            fail();
        } catch (IOException expected) {
        }
        try {
            // A plain http URL ends in ClassCastException, so the request works only with HTTPS
            // connections.
            new HttpGetRequest("http://" + base + "/settings", Collections.emptyMap()).execute();
            fail();
        } catch (ClassCastException expected) {
        }
    }
}
