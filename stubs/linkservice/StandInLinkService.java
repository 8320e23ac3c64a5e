// Stand-in for the link service the deep-link SDK (deeplink/DeeplinkSDK.kt) asks to expand a short link
// (GET links/expand?url=...): a small HTTP server on this machine answering from the links it was given.
package linkservice;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInLinkService {

    /** Each short link to what it carries: type, screen_name and params (key/value pairs). */
    public final Map<String, JsonObject> links = new ConcurrentHashMap<>();

    /** Starts on a free port of the loopback address and returns the base URL to give the SDK. */
    public String start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/links/expand", this::expand);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Makes a link carry a type, a screen name and params given as key, value, key, value... */
    public void add(String url, String type, String screenName, String... params) {
        JsonObject data = new JsonObject();
        data.addProperty("type", type);
        data.addProperty("screen_name", screenName);
        JsonArray list = new JsonArray();
        for (int i = 0; i + 1 < params.length; i += 2) {
            JsonObject param = new JsonObject();
            param.addProperty("key", params[i]);
            param.addProperty("value", params[i + 1]);
            list.add(param);
        }
        data.add("params", list);
        links.put(url, data);
    }

    private void expand(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String url = query == null || !query.startsWith("url=") ? null
                : URLDecoder.decode(query.substring(4), StandardCharsets.UTF_8);
        JsonObject data = url == null ? null : links.get(url);
        JsonObject body = new JsonObject();
        if (data == null) {
            body.addProperty("error", "Unknown link");
        } else {
            body.add("data", data);
        }
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(data == null ? 404 : 200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
