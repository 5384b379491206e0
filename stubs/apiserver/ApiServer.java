// Stand-in for the app's remote API server, which can't be had: serves the calls of app.api.ConfigApi
// and VpsApi from the servers and settings in servers.json beside it, and listens on every
// server's UDP/TCP ports and on the ping port on 127.0.0.1, answering each packet or read with
// what it got, so that pings and the VPN stand-ins can connect.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    public static final int DEFAULT_PORT = 8689;

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject data;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "apiserver");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Closeable> listeners = new ArrayList<>();
    private final List<JsonObject> statusUploads = new ArrayList<>();
    private final List<JsonObject> pingUploads = new ArrayList<>();

    private ApiServer(JsonObject data, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(pool);
        route("/config", ex -> config(body(ex)));
        route("/vps/list", this::vpsList);
        route("/vps/location", this::location);
        route("/vps/cert", ex -> cert(query(ex, "server")));
        route("/vps/status", ex -> upload(statusUploads, ex));
        route("/vps/ping", ex -> upload(pingUploads, ex));
        http.start();
        listen("tcp", data.get("pingPort").getAsInt());
        for (JsonElement server : data.getAsJsonArray("servers")) {
            String ports = str(server, "oports") + "," + str(server, "tports");
            for (String entry : ports.split(",")) {
                String[] typePort = entry.split(":");
                if (typePort.length == 2) {
                    listen(typePort[0], Integer.parseInt(typePort[1]));
                }
            }
        }
    }

    /** Starts on the given port (0: a free one) with the data file named by -Dapiserver.data. */
    public static ApiServer start(int port) throws IOException {
        String file = System.getProperty("apiserver.data", "stubs/apiserver/servers.json");
        try (InputStream in = Files.newInputStream(Paths.get(file))) {
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return new ApiServer(data, port);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0])
                : Integer.getInteger("apiserver.port", DEFAULT_PORT);
        ApiServer server = start(port);
        System.out.println("API server on " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public synchronized List<JsonObject> statusUploads() {
        return new ArrayList<>(statusUploads);
    }

    public synchronized List<JsonObject> pingUploads() {
        return new ArrayList<>(pingUploads);
    }

    public void stop() {
        http.stop(0);
        for (Closeable listener : listeners) {
            try {
                listener.close();
            } catch (IOException ignored) {
            }
        }
        pool.shutdownNow();
    }

    /** ConfigModel.Response: the limits and ad places of the data, an update when the caller's ver is older. */
    private JsonObject config(JsonObject request) {
        JsonObject cfg = data.getAsJsonObject("config");
        JsonObject update = cfg.getAsJsonObject("update");
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.add("adCfgs", cfg.get("adCfgs"));
        if (request.get("ver").getAsLong() < update.get("version").getAsLong()) {
            JsonObject updateCfgs = update.deepCopy();
            updateCfgs.addProperty("packageName", str(request, "pkg"));
            out.add("updateCfgs", updateCfgs);
        } else {
            out.add("updateCfgs", JsonNull.INSTANCE);
        }
        for (String key : new String[] {"vgfExtraAd", "vgfInterval", "vgfMaxConnTime", "vgfMaxFlow",
                "vgfNavLimit", "vgfPriorityCountry", "vgfStartTime", "ipBackAd", "reportBackAd",
                "fbCloseSize", "splashAdFirst", "noVpnPackage"}) {
            out.add(key, cfg.get(key));
        }
        return out;
    }

    /** VpsModel.Response: free and pro servers, and a cert_url on this server for the least loaded free one. */
    private JsonObject vpsList(HttpExchange ex) {
        JsonArray servers = new JsonArray();
        JsonArray pro = new JsonArray();
        JsonObject chosen = null;
        for (JsonElement element : data.getAsJsonArray("servers")) {
            JsonObject server = element.getAsJsonObject().deepCopy();
            boolean isPro = server.remove("pro").getAsBoolean();
            (isPro ? pro : servers).add(server);
            if (!isPro && (chosen == null || load(server) < load(chosen))) {
                chosen = server;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("cert_url", chosen == null ? null
                : "http://" + ex.getRequestHeaders().getFirst("Host") + "/vps/cert?server=" + str(chosen, "alisa_name"));
        out.addProperty("cert_ver", data.getAsJsonObject("cert").get("version").getAsInt());
        out.add("message", JsonNull.INSTANCE);
        out.add("pro_servers", pro);
        out.add("servers", servers);
        out.addProperty("status", 200);
        return out;
    }

    /** CertResponse: an OpenVPN profile naming the chosen server's remote lines, its certificate and login. */
    private JsonObject cert(String alias) {
        JsonObject cert = data.getAsJsonObject("cert");
        JsonObject server = null;
        for (JsonElement element : data.getAsJsonArray("servers")) {
            if (str(element, "alisa_name").equals(alias)) {
                server = element.getAsJsonObject();
            }
        }
        JsonObject out = new JsonObject();
        if (server == null) {
            out.addProperty("status", 404);
            out.addProperty("message", "unknown server " + alias);
            for (String key : new String[] {"ovpn", "password", "strongswan", "username", "remoteId"}) {
                out.addProperty(key, "");
            }
            return out;
        }
        StringBuilder ovpn = new StringBuilder("client\ndev tun\n");
        for (String entry : str(server, "oports").split(",")) {
            String[] typePort = entry.split(":");
            if (typePort.length == 2) {
                ovpn.append("remote ").append(str(server, "host")).append(' ').append(typePort[1])
                        .append(' ').append(typePort[0]).append('\n');
            }
        }
        ovpn.append("nobind\npersist-key\npersist-tun\nauth-user-pass\nverb 3\n<ca>\n")
                .append(str(cert, "strongswan").trim()).append("\n</ca>\n");
        out.addProperty("ovpn", ovpn.toString());
        out.addProperty("password", str(cert, "password"));
        out.addProperty("strongswan", str(cert, "strongswan"));
        out.addProperty("message", "certificate " + cert.get("version").getAsInt() + " for " + alias);
        out.addProperty("status", 200);
        out.addProperty("username", str(cert, "username"));
        out.addProperty("remoteId", str(server, "host"));
        return out;
    }

    /** LocationModel of the caller's address, from the first range of the data that holds it. */
    private JsonObject location(HttpExchange ex) {
        InetAddress caller = ex.getRemoteAddress().getAddress();
        JsonObject out = new JsonObject();
        JsonObject found = null;
        for (JsonElement element : data.getAsJsonArray("locations")) {
            if (found == null && inRange(caller, str(element, "cidr"))) {
                found = element.getAsJsonObject();
            }
        }
        for (String key : new String[] {"city", "country_long", "country_short"}) {
            out.addProperty(key, found == null ? "" : str(found, key));
        }
        out.addProperty("ip", caller.getHostAddress());
        for (String key : new String[] {"latitude", "longitude", "region"}) {
            out.addProperty(key, found == null ? "" : str(found, key));
        }
        out.addProperty("result", found != null);
        out.addProperty("status", found == null ? 404 : 200);
        return out;
    }

    private JsonObject upload(List<JsonObject> uploads, HttpExchange ex) throws IOException {
        JsonObject body = body(ex);
        body.addProperty("packageName", query(ex, "pkg"));
        synchronized (this) {
            uploads.add(body);
        }
        System.out.println("API server " + ex.getRequestURI().getPath() + ": " + body);
        JsonObject out = new JsonObject();
        out.addProperty("status", 200);
        out.addProperty("message", "recorded");
        return out;
    }

    private void listen(String type, int port) {
        InetSocketAddress address = new InetSocketAddress(InetAddress.getLoopbackAddress(), port);
        try {
            if ("udp".equalsIgnoreCase(type)) {
                DatagramSocket socket = new DatagramSocket(address);
                listeners.add(socket);
                pool.execute(() -> echo(socket));
            } else {
                ServerSocket socket = new ServerSocket();
                socket.setReuseAddress(true);
                socket.bind(address);
                listeners.add(socket);
                pool.execute(() -> accept(socket));
            }
        } catch (IOException e) {
            System.out.println("API server: " + type + " port " + port + " not opened: " + e.getMessage());
        }
    }

    private void echo(DatagramSocket socket) {
        byte[] buffer = new byte[2048];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                socket.send(new DatagramPacket(packet.getData(), packet.getLength(), packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void accept(ServerSocket socket) {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                pool.execute(() -> {
                    try (Socket c = client; InputStream in = c.getInputStream()) {
                        OutputStream out = c.getOutputStream();
                        byte[] buffer = new byte[2048];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    } catch (IOException ignored) {
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    private interface Handler {
        JsonObject answer(HttpExchange ex) throws IOException;
    }

    /** A request the handler can't read (a key missing, no JSON) is answered 400. */
    private void route(String path, Handler handler) {
        http.createContext(path, ex -> {
            int code = 200;
            JsonObject out;
            try {
                out = handler.answer(ex);
            } catch (RuntimeException e) {
                code = 400;
                out = new JsonObject();
                out.addProperty("status", 400);
                out.addProperty("message", e.toString());
            }
            byte[] bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(code, bytes.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            JsonElement body = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8));
            return body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }
    }

    private static String query(HttpExchange ex, String name) {
        String query = ex.getRequestURI().getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    private static String str(JsonElement object, String key) {
        JsonElement value = object.getAsJsonObject().get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static double load(JsonObject server) {
        return server.get("load").getAsDouble();
    }

    private static boolean inRange(InetAddress address, String cidr) {
        String[] parts = cidr.split("/");
        try {
            byte[] a = address.getAddress();
            byte[] net = InetAddress.getByName(parts[0]).getAddress();
            int bits = Integer.parseInt(parts[1]);
            if (a.length != net.length) {
                return false;
            }
            for (int i = 0; i < bits; i++) {
                int mask = 0x80 >> (i % 8);
                if ((a[i / 8] & mask) != (net[i / 8] & mask)) {
                    return false;
                }
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
