// Stand-in for the operator's REST gateway (not to be had here): a small HTTP server on this machine
// that answers the app's calls from its in-memory state and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInBackend {

    /** An account that can sign in with e-mail and password. */
    public static final class Account {
        public final String email;
        public final String password;
        public final JsonObject profile = new JsonObject();
        public final JsonArray numbers = new JsonArray();
        public final JsonObject flowStatusFlags = new JsonObject();
        public final JsonObject preferences = new JsonObject();

        public Account(String email, String password, String accountNumber) {
            this.email = email;
            this.password = password;
            profile.addProperty("email_address", email);
            profile.addProperty("uid", accountNumber);
            JsonObject number = new JsonObject();
            number.addProperty("account_number", accountNumber);
            numbers.add(number);
        }
    }

    /** What the server answers from. Tests and the start command change it before or between calls. */
    public static final class State {
        /** The biz_config/app document: maintenance mode, minimum app versions and the feature switches. */
        public final JsonObject businessConfig = new JsonObject();
        public final Map<String, Account> accounts = new ConcurrentHashMap<>();
        /** Signed-in session ids to their accounts; guest session ids are kept in guests. */
        final Map<String, Account> sessions = new ConcurrentHashMap<>();
        final Set<String> guests = ConcurrentHashMap.newKeySet();
        /** Navigation graphs by graph id (graphs/signup). */
        public final Map<String, JsonObject> graphs = new ConcurrentHashMap<>();
        /** The pre-login welcome content (cms/intro_screen). */
        public final JsonObject introScreen = new JsonObject();
        public final Map<String, String> registeredDevices = new ConcurrentHashMap<>();
        /** The operator's dealer codes (customer/dealer_code accepts only these). */
        public final Set<String> dealerCodes = ConcurrentHashMap.newKeySet();

        State() {
            businessConfig.addProperty("maintenance_mode", "off");
            businessConfig.addProperty("min_app_version_android", "0.0.0");
            businessConfig.addProperty("is_major", false);
        }
    }

    public final State state = new State();
    private HttpServer server;

    /** Starts on a free port of the loopback address and returns the base URL to give the app. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            Map<String, String> body = "GET".equals(method) ? new HashMap<>()
                    : form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String sessionId = exchange.getRequestHeaders().getFirst("Session-Id");
            Account account = sessionId == null ? null : state.sessions.get(sessionId);
            boolean signedIn = account != null;
            boolean knownSession = signedIn || (sessionId != null && state.guests.contains(sessionId));

            if (method.equals("GET") && path.equals("biz_config/app")) {
                send(exchange, 200, state.businessConfig);
            } else if (method.equals("POST") && path.equals("securitymanagement/login")) {
                login(exchange, body);
            } else if (method.equals("GET") && path.equals("graphs/signup")) {
                JsonObject graph = state.graphs.get(String.valueOf(query.get("graph_id")));
                if (graph == null) {
                    error(exchange, 404, -404, "No such graph");
                } else {
                    send(exchange, 200, graph);
                }
            } else if (method.equals("GET") && path.equals("cms/intro_screen")) {
                send(exchange, 200, state.introScreen);
            } else if (!knownSession) {
                error(exchange, 401, -27, "Your session has expired");
            } else if (method.equals("POST") && (path.equals("devices") || path.equals("devices/advertising_id"))) {
                state.registeredDevices.put(sessionId, String.valueOf(body.getOrDefault("token", body.get("gps_adid"))));
                send(exchange, 200, null);
            } else if (method.equals("GET") && path.equals("me/flow_status")) {
                // A guest session has a flow too, with no flags set and no numbers.
                JsonObject flow = new JsonObject();
                flow.addProperty("is_customer_assisted", false);
                flow.add("flow_status_flags", signedIn ? account.flowStatusFlags : new JsonObject());
                send(exchange, 200, flow);
            } else if (method.equals("GET") && (path.equals("numbers.json") || path.equals("customer/numbers"))) {
                JsonObject numbers = new JsonObject();
                numbers.add("numbers", signedIn ? account.numbers : new JsonArray());
                send(exchange, 200, numbers);
            } else if (method.equals("POST") && path.equals("customer/dealer_code")) {
                if (state.dealerCodes.contains(body.get("code"))) {
                    send(exchange, 200, null);
                } else {
                    error(exchange, 404, -404, "Unknown dealer code");
                }
            } else if (!signedIn) {
                // A guest session stays valid; what needs an account is refused, not expired.
                error(exchange, 403, -403, "Sign in to an account first");
            } else if (method.equals("GET") && path.equals("securitymanagement/me")) {
                send(exchange, 200, loginResponse(sessionId, account));
            } else if (path.equals("me/preferences")) {
                for (Map.Entry<String, String> field : body.entrySet()) {
                    account.preferences.addProperty(field.getKey(), field.getValue());
                }
                send(exchange, 200, account.preferences);
            } else {
                error(exchange, 404, -404, "Unknown path " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 500, 100, String.valueOf(e.getMessage()));
        }
    }

    /** With an e-mail and password, signs that account in; with neither, opens a guest session. */
    private void login(HttpExchange exchange, Map<String, String> body) throws IOException {
        String email = body.get("email");
        if (email == null || email.isEmpty()) {
            String sessionId = UUID.randomUUID().toString();
            state.guests.add(sessionId);
            send(exchange, 200, loginResponse(sessionId, null));
            return;
        }
        Account account = state.accounts.get(email);
        if (account == null || !account.password.equals(body.get("password"))) {
            error(exchange, 401, -1, "The e-mail or password is wrong");
            return;
        }
        String sessionId = UUID.randomUUID().toString();
        state.sessions.put(sessionId, account);
        send(exchange, 200, loginResponse(sessionId, account));
    }

    private static JsonObject loginResponse(String sessionId, Account account) {
        JsonObject response = new JsonObject();
        response.addProperty("session_id", sessionId);
        if (account != null) {
            response.add("profile", account.profile);
        }
        return response;
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> fields = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return fields;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            fields.put(key, value);
        }
        return fields;
    }

    private static void error(HttpExchange exchange, int status, int code, String message) throws IOException {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("error", message);
        send(exchange, status, error);
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
