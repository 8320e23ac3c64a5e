// Stand-in for the operator's REST gateway (not to be had here): a small HTTP server on this machine
// that answers the app's calls from its in-memory state and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;

public final class StandInBackend {

    /** An account that can sign in with e-mail and password. */
    public static final class Account {
        public final String email;
        /** Changed by securitymanagement/set_password with a code from an e-mail. */
        public String password;
        public final JsonObject profile = new JsonObject();
        public final JsonArray numbers = new JsonArray();
        public final JsonObject flowStatusFlags = new JsonObject();
        /** me/preferences: {"preferences": [{PreferenceID, Value, LabelInformation}]}; a POST sets entries by id. */
        public final JsonObject preferences = new JsonObject();
        /** me/auto_recharge: auto_recharge_status, minimum_recharge_balance, recharge_amount, ask_me. */
        public final JsonObject autoRecharge = new JsonObject();
        /** Consents given (POST consent), by group code: the submission as sent. */
        public final Map<String, JsonObject> consents = new ConcurrentHashMap<>();
        /** SMS senders (me/sms_preferences) in the order listed, to whether they are blocked. */
        public final Map<String, Boolean> smsSenders = Collections.synchronizedMap(new LinkedHashMap<>());
        /** me/current_balance: the wallet, {total, currency, balance_details}. */
        public final JsonObject balance = new JsonObject();
        /** plans: the current plans of the account's number, {plans: [...], next_renewal, package_price, ...}. */
        public final JsonObject currentPlans = new JsonObject();
        /** plans?number=: the plans answer of another of the account's lines, by its MSISDN (else currentPlans). */
        public final Map<String, JsonObject> linePlans = new ConcurrentHashMap<>();
        /** me/home_notifications: the notices shown on the home tab. */
        public final JsonArray homeNotifications = new JsonArray();
        /** addons: the add-ons the account has, with their subscriptions. */
        public final JsonArray addons = new JsonArray();

        public Account(String email, String password, String accountNumber) {
            this.email = email;
            this.password = password;
            profile.addProperty("email_address", email);
            profile.addProperty("uid", accountNumber);
            JsonObject number = new JsonObject();
            number.addProperty("account_number", accountNumber);
            numbers.add(number);
            preferences.add("preferences", new JsonArray());
            balance.addProperty("total", 0);
            balance.addProperty("currency", "AED");
            currentPlans.add("plans", new JsonArray());
            // What every plans answer carries: the renewal a month ahead, no promotions, the pack's price (none yet).
            JsonObject renewal = new JsonObject();
            renewal.addProperty("date", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US)
                    .format(new java.util.Date(System.currentTimeMillis() + 30L * 86_400_000L)));
            currentPlans.add("next_renewal", renewal);
            currentPlans.add("promotions", new JsonArray());
            JsonObject price = new JsonObject();
            for (String amount : new String[]{"VATPercentage", "MonthlyPrice", "OriginalMonthlyPrice", "NetPrice", "PlanNetPrice",
                    "OriginalPrice", "ChangePlanDifference", "PromotionDiscountAmount", "VATAmount"}) {
                price.addProperty(amount, 0);
            }
            price.add("ExtraCharges", new JsonArray());
            currentPlans.add("package_price", price);
            currentPlans.add("next_package_price", price.deepCopy());
        }
    }

    /** What the server answers from. Tests and the start command change it before or between calls. */
    public static final class State {
        /** The biz_config/app document: maintenance mode, minimum app versions and the feature switches. */
        public final JsonObject businessConfig = new JsonObject();
        public final Map<String, Account> accounts = new ConcurrentHashMap<>();
        /** Consent groups by code (GET consent): the group_consent the app shows and submits. */
        public final Map<String, JsonObject> consentGroups = new ConcurrentHashMap<>();
        /** Signed-in session ids to their accounts; guest session ids are kept in guests. */
        final Map<String, Account> sessions = new ConcurrentHashMap<>();
        final Set<String> guests = ConcurrentHashMap.newKeySet();
        /** Navigation graphs by graph id (graphs/signup). */
        public final Map<String, JsonObject> graphs = new ConcurrentHashMap<>();
        /** The pre-login welcome content (cms/intro_screen). */
        public final JsonObject introScreen = new JsonObject();
        /** The home's marketing card (cms/marketing_card): {marketing_card: {id, title, description, cta_copy, url, ...}}. */
        public final JsonObject marketingCard = new JsonObject();
        public final Map<String, String> registeredDevices = new ConcurrentHashMap<>();
        /** The operator's dealer codes (customer/dealer_code accepts only these). */
        public final Set<String> dealerCodes = ConcurrentHashMap.newKeySet();
        /** Every dealer code sent to customer/dealer_code, known or not, in the order received. */
        public final List<String> dealerCodesReceived = new java.util.concurrent.CopyOnWriteArrayList<>();
        /** Codes the operator has e-mailed (reset / verification links) to the e-mail they were sent to; used once. */
        public final Map<String, String> emailCodes = new ConcurrentHashMap<>();
        /** Passwords set on the signup flow (securitymanagement/set_password), by session id. */
        public final Map<String, String> signupPasswords = new ConcurrentHashMap<>();
        /** Numbers free to book (numbers/search.json), in the order they are offered, to their vanity level id. */
        public final Map<String, Integer> availableNumbers = Collections.synchronizedMap(new LinkedHashMap<>());
        /** Booked numbers (numbers.json POST) to the session that reserved them; a customer's new broadband line's, to its account's e-mail. */
        public final Map<String, String> reservedNumbers = new ConcurrentHashMap<>();
        /** The help centre's topics (faqs/topics), each {id, name, slug, articles: [{id, name, content_url}]}. */
        public final JsonArray faqTopics = new JsonArray();
        /** Votes sent on help articles (faqs/articles/{id}/vote), "up" or "down", by article id. */
        public final Map<Integer, List<String>> faqVotes = new ConcurrentHashMap<>();
        /** The one-time code last sent (securitymanagement/send_otp) to each account's e-mail; used once. */
        public final Map<String, String> otpCodes = new ConcurrentHashMap<>();
        /** Wrong one-time codes in a row, by e-mail; the third blocks the code for a day. */
        public final Map<String, Integer> wrongOtps = new ConcurrentHashMap<>();

        State() {
            businessConfig.addProperty("maintenance_mode", "off");
            businessConfig.addProperty("min_app_version_android", "0.0.0");
            businessConfig.addProperty("is_major", false);
            // The pay-as-you-go rates the plan cards quote (AED a minute or MB).
            businessConfig.addProperty("local_pay_as_you_go_rates", 0.5);
            businessConfig.addProperty("intl_pay_as_you_go_rates", 2.5);
            // The flows where a partner's code may be entered at checkout: none.
            businessConfig.add("partner_code_flows", new com.google.gson.JsonArray());
            // Video identification takes calls all day (its opening and closing hours the same).
            businessConfig.addProperty("vv_start_time", "00:00");
            businessConfig.addProperty("vv_end_time", "00:00");
            // The amounts the operator offers: auto-recharge and pay-as-you-go recharges (AED), data to share
            // (bytes: 1 and 2 GB) and credit to share (AED).
            businessConfig.add("list_of_autorecharges", JsonParser.parseString("[50, 100, 200]"));
            businessConfig.add("list_of_recharges_payg", JsonParser.parseString("[50, 100]"));
            businessConfig.add("data_sharing_values", JsonParser.parseString("[1073741824, 2147483648]"));
            businessConfig.add("credit_sharing_values", JsonParser.parseString("[10, 20, 50]"));
        }
    }

    public final State state = new State();
    private HttpServer server;
    /** Signup graph calls waiting for their answer while holdingGraphs (see holdSignupGraph). */
    private final List<HttpExchange> heldGraphs = new ArrayList<>();
    private boolean holdingGraphs;

    /** A part of the gateway in a file of its own: it answers the signed-in calls of its paths from its own state. */
    public interface Part {
        /** Answers the call and returns true when its path is this part's; returns false to leave it to the next. */
        boolean serve(Call call) throws IOException;
    }

    /** A file part of a multipart request: its file name, type and bytes as sent. */
    public static final class Upload {
        public final String fileName;
        public final String type;
        public final byte[] bytes;

        Upload(String fileName, String type, byte[] bytes) {
            this.fileName = fileName;
            this.type = type;
            this.bytes = bytes;
        }
    }

    /** A request's fields; the file parts of a multipart one are kept apart, by part name. */
    private static final class Fields extends HashMap<String, String> {
        final Map<String, Upload> files = new HashMap<>();
    }

    /** One signed-in request, as a part reads and answers it. */
    public static final class Call {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> body;
        /** The file parts of a multipart request, by part name. */
        public final Map<String, Upload> files;
        public final Account account;
        /** The session the request was sent in (a guest's, when account is null). */
        public final String session;
        /** The device the request came from (its Virgin-Device-Id header). */
        public final String device;
        private final HttpExchange exchange;

        Call(HttpExchange exchange, String method, String path, Map<String, String> query, Map<String, String> body, Account account) {
            this.exchange = exchange;
            this.session = exchange.getRequestHeaders().getFirst("Session-Id");
            this.device = exchange.getRequestHeaders().getFirst("Virgin-Device-Id");
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.files = body instanceof Fields ? ((Fields) body).files : Collections.emptyMap();
            this.account = account;
        }

        /** The request's header of this name, or null. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public boolean is(String method, String pathPattern) {
            return this.method.equals(method) && path.matches(pathPattern);
        }

        public void send(int status, JsonElement body) throws IOException {
            StandInBackend.send(exchange, status, body);
        }

        public void error(int status, int code, String message) throws IOException {
            StandInBackend.error(exchange, status, code, message);
        }

        /** The address this stand-in was reached at, as the app's base URL names it. */
        public String base() {
            return "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
        }

        /** Answers with plain text, as the card gateway hands out a token. */
        public void sendText(int status, String text) throws IOException {
            StandInBackend.send(exchange, status, "application/jwt", text.getBytes(StandardCharsets.UTF_8));
        }

        /** Sends the browser on to another page. */
        public void redirect(String location) throws IOException {
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        }
    }

    /** The parts, one a line; each is asked in turn for a signed-in path the calls above do not serve. */
    private final List<Part> parts = Arrays.asList(new Part[] {
            new PlansPart(this),
            new CarePart(),
            new AccountPart(this),
            new RoamingPart(),
            new SharingPart(),
            new TerminationPart(),
            new GroupsPart(),
            new SignUpPart(this),
            new PortInPart(),
            new AddonsPart(),
            new PaymentsPart(),
            new PromotionsPart(),
            new UsagePart(),
            new MoiPart(),
            new SimPart(state),
            new IdentityPart(state),
            new DevicesPart(this),
            new IdScanPart(),
            new WebIdPart(),
    });

    /** The part of the given type, for a test or the start command to set its state. */
    public <P extends Part> P part(Class<P> type) {
        for (Part part : parts) {
            if (type.isInstance(part)) {
                return type.cast(part);
            }
        }
        throw new IllegalArgumentException("No part " + type.getName());
    }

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
                    : body(exchange);
            String sessionId = exchange.getRequestHeaders().getFirst("Session-Id");
            Account account = sessionId == null ? null : state.sessions.get(sessionId);
            boolean signedIn = account != null;
            boolean knownSession = signedIn || (sessionId != null && state.guests.contains(sessionId));

            if (method.equals("GET") && path.equals("biz_config/app")) {
                send(exchange, 200, state.businessConfig);
            } else if (method.equals("POST") && path.equals("securitymanagement/login_by_device_id")) {
                // The device signs in as itself: a guest session with a profile that has no e-mail, only the account its order goes on.
                String deviceSession = UUID.randomUUID().toString();
                state.guests.add(deviceSession);
                JsonObject response = loginResponse(deviceSession, null);
                response.add("profile", part(SignUpPart.class).guestProfile(deviceSession));
                send(exchange, 200, response);
            } else if (method.equals("POST") && path.equals("securitymanagement/login")) {
                login(exchange, body);
            } else if (method.equals("POST") && path.equals("securitymanagement/check_email")) {
                // The account status of an e-mail: 2 registered, -602 closed (its number may come back), -3 not registered.
                String email = String.valueOf(body.get("email"));
                JsonObject status = new JsonObject();
                status.addProperty("code", part(TerminationPart.class).closed.containsKey(email) ? "-602" : state.accounts.containsKey(email) ? "2" : "-3");
                send(exchange, 200, status);
            } else if (method.equals("POST") && path.equals("securitymanagement/send_reset_password_email")) {
                // E-mails a reset code to the account's address; the answer does not say whether there is one.
                String email = body.get("email");
                if (email != null && state.accounts.containsKey(email)) {
                    state.emailCodes.put(UUID.randomUUID().toString(), email);
                }
                send(exchange, 200, null);
            } else if (method.equals("GET") && path.equals("graphs/signup")) {
                synchronized (heldGraphs) {
                    if (holdingGraphs) {
                        heldGraphs.add(exchange);
                        return;
                    }
                }
                signupGraph(exchange);
            } else if (method.equals("GET") && path.equals("cms/intro_screen")) {
                send(exchange, 200, state.introScreen);
            } else if (method.equals("GET") && path.equals("cms/marketing_card")) {
                send(exchange, 200, state.marketingCard);
            } else if (method.equals("POST") && path.equals("securitymanagement/validate_verification_code")) {
                emailCode(exchange, body, false);
            } else if (method.equals("POST") && path.equals("securitymanagement/set_password") && !body.getOrDefault("code", "").isEmpty()) {
                // From an e-mailed link: the code, not a session, says whose password this is.
                emailCode(exchange, body, true);
            } else if (method.equals("GET") && path.matches("faqs/topics(/\\d+)?")) {
                faqTopic(exchange, path.replaceAll("\\D", ""));
            } else if (method.equals("POST") && path.matches("faqs/articles/\\d+/vote")) {
                faqVote(exchange, Integer.parseInt(path.replaceAll("\\D", "")), body.get("type"));
            } else if (method.equals("GET") && path.equals("stores")) {
                // The store locator is open to a guest on the signup flow too.
                send(exchange, 200, part(SimPart.class).stores(query.get("store_type")));
            } else if (sessionId == null && method.equals("GET") && path.equals("instalments/pay")) {
                // The instalment gateway's page, opened in the app's browser without a session.
                part(SignUpPart.class).serveGuest(new Call(exchange, method, path, query, body, null));
            } else if (path.startsWith("flex/v2/") && part(PaymentsPart.class).serveFlex(new Call(exchange, method, path.substring(8), query, body, null))) {
                // The card gateway tokenises a card for whoever holds its capture context, with no session.
            } else if (path.startsWith("belmetra-id/") && part(IdentityPart.class).serveUaePass(new Call(exchange, method, path.substring(12), query, body, null))) {
                // UAE PASS's own server hands out its tokens, with no session.
            } else if (sessionId == null) {
                // Only a session that was sent can have expired.
                error(exchange, 401, -401, "Sign in first");
            } else if (!knownSession) {
                error(exchange, 401, -27, "Your session has expired");
            } else if (method.equals("POST") && (path.equals("devices") || path.equals("devices/advertising_id"))) {
                state.registeredDevices.put(sessionId, String.valueOf(body.getOrDefault("token", body.get("gps_adid"))));
                send(exchange, 200, null);
            } else if (method.equals("GET") && path.equals("me/flow_status")) {
                // A guest session has a flow too, with no numbers; its flags tell whether it holds a number.
                JsonObject flow = new JsonObject();
                flow.addProperty("is_customer_assisted", false);
                flow.add("flow_status_flags", signedIn ? account.flowStatusFlags : part(SignUpPart.class).guestFlags(sessionId));
                send(exchange, 200, flow);
            } else if (method.equals("GET") && (path.equals("numbers.json") || path.equals("customer/numbers"))) {
                JsonObject numbers = new JsonObject();
                numbers.add("numbers", signedIn ? account.numbers : new JsonArray());
                if (path.equals("customer/numbers")) {
                    // The numbers under the customer's ID, by MSISDN alone.
                    JsonArray msisdns = new JsonArray();
                    for (JsonElement number : numbers.getAsJsonArray("numbers")) {
                        if (number.getAsJsonObject().has("MSISDN")) msisdns.add(number.getAsJsonObject().get("MSISDN"));
                    }
                    numbers.add("numbers", msisdns);
                }
                send(exchange, 200, numbers);
            } else if (method.equals("POST") && path.equals("securitymanagement/set_password")) {
                // On signup the session (no code) sets the password of the account it opens; a reactivated account, which has none, takes it.
                if (signedIn && account.password == null) {
                    account.password = body.get("password");
                } else {
                    state.signupPasswords.put(sessionId, body.get("password"));
                }
                send(exchange, 200, null);
            } else if (method.equals("POST") && path.equals("numbers/search.json")) {
                send(exchange, 200, searchNumbers(body));
            } else if (method.equals("POST") && (path.equals("numbers.json") || path.equals("numbers/reserve_number_without_check.json"))) {
                reserveNumber(exchange, sessionId, body.get("number"));
            } else if (method.equals("POST") && path.equals("customer/dealer_code")) {
                state.dealerCodesReceived.add(body.get("code"));
                if (state.dealerCodes.contains(body.get("code"))) {
                    send(exchange, 200, null);
                } else {
                    error(exchange, 404, -404, "Unknown dealer code");
                }
            } else if (method.equals("GET") && path.equals("consent")) {
                JsonObject group = state.consentGroups.get(String.valueOf(query.get("code")));
                if (group == null) {
                    error(exchange, 404, -404, "No such consent");
                } else {
                    JsonObject details = new JsonObject();
                    details.add("group_consent", group);
                    send(exchange, 200, details);
                }
            } else if (method.equals("GET") && path.equals("customer/terminated_account_numbers")) {
                // Asked before signing in again: the numbers of the account closed under this e-mail.
                part(TerminationPart.class).terminatedNumbers(new Call(exchange, method, path, query, body, account));
            } else if (method.equals("POST") && path.equals("terminate/reactivate_account")) {
                // Also asked before signing in again: the closed account comes back, to be signed in to by its e-mail.
                part(TerminationPart.class).reactivate(new Call(exchange, method, path, query, body, state.accounts.get(String.valueOf(body.get("email")))));
            } else if (!signedIn && part(SignUpPart.class).serveGuest(new Call(exchange, method, path, query, body, null))) {
                // A guest signing up sees the offer, saves the plans of the number it booked and ports its number in.
            } else if (!signedIn) {
                // A guest session stays valid; what needs an account is refused, not expired.
                error(exchange, 403, -403, "Sign in to an account first");
            } else if (method.equals("GET") && path.equals("securitymanagement/me")) {
                send(exchange, 200, loginResponse(sessionId, account));
            } else if (method.equals("DELETE") && path.equals("securitymanagement/logout")) {
                state.sessions.remove(sessionId);
                send(exchange, 200, null);
            } else if (method.equals("GET") && path.equals("multisim")) {
                JsonObject sims = multiSim(account);
                // The lines the customer may still add, within the SIM limit.
                sims.addProperty("available_sim_count_for_activation", part(SignUpPart.class).simLimit - account.numbers.size());
                sims.addProperty("is_mb_enabled", part(SignUpPart.class).broadbandOnSale);
                send(exchange, 200, sims);
            } else if (path.equals("me/preferences")) {
                if (method.equals("POST")) {
                    savePreferences(account, body.get("preferences"));
                }
                send(exchange, 200, account.preferences);
            } else if (path.equals("me/auto_recharge")) {
                if (method.equals("POST")) {
                    // Saving an amount and a threshold turns auto-recharge on.
                    account.autoRecharge.addProperty("auto_recharge_status", true);
                    account.autoRecharge.addProperty("minimum_recharge_balance", Double.parseDouble(body.get("minimum_recharge_balance")));
                    account.autoRecharge.addProperty("recharge_amount", Double.parseDouble(body.get("amount")));
                    account.autoRecharge.addProperty("ask_me", Boolean.parseBoolean(body.get("ask_me")));
                    send(exchange, 200, null);
                } else {
                    send(exchange, 200, account.autoRecharge);
                }
            } else if (method.equals("POST") && path.equals("consent")) {
                JsonObject consent = JsonParser.parseString(body.get("json")).getAsJsonObject();
                account.consents.put(consent.get("code").getAsString(), consent);
                send(exchange, 200, null);
            } else if (path.equals("me/sms_preferences")) {
                smsPreferences(exchange, account, method.equals("POST") ? body : query);
            } else if (method.equals("POST") && path.matches("numbers/[^/]+/unfreeze")) {
                unfreeze(exchange, account, path.split("/")[1]);
            } else if (method.equals("GET") && path.equals("me/extended_sim_details")) {
                JsonObject details = new JsonObject();
                details.add("numbers", account.numbers);
                JsonObject product = part(PlansPart.class).product(part(PlansPart.class).line(account.email).productCode);
                if (product != null) details.add("product", product);
                send(exchange, 200, details);
            } else if (method.equals("POST") && path.equals("securitymanagement/verify_password")) {
                if (account.password.equals(body.get("password"))) {
                    send(exchange, 200, null);
                } else {
                    error(exchange, 400, -38, "The password is wrong");
                }
            } else if (method.equals("PATCH") && path.equals("securitymanagement/change_password")) {
                if (!account.password.equals(body.get("old_password"))) {
                    error(exchange, 400, -38, "The password is wrong");
                } else {
                    account.password = body.get("new_password");
                    send(exchange, 200, null);
                }
            } else if (method.equals("POST") && path.equals("securitymanagement/send_otp")) {
                // A verification code (action type 8, which the eSIM moves ask for) has six digits; the others four.
                boolean sixDigits = "8".equals(body.get("action_type_id"));
                state.otpCodes.put(account.email, String.format(sixDigits ? "%06d" : "%04d", new java.util.Random().nextInt(sixDigits ? 1000000 : 10000)));
                send(exchange, 200, null);
            } else if (method.equals("POST") && path.equals("securitymanagement/validate_otp")) {
                if (state.wrongOtps.getOrDefault(account.email, 0) < 3 && body.get("code") != null && state.otpCodes.remove(account.email, body.get("code"))) {
                    state.wrongOtps.remove(account.email);
                    JsonObject validated = new JsonObject();
                    validated.addProperty("hashed_otp", UUID.randomUUID().toString());
                    send(exchange, 200, validated);
                } else if (state.wrongOtps.merge(account.email, 1, Integer::sum) < 3) {
                    error(exchange, 400, -201, "The code is wrong");
                } else {
                    JsonObject blocked = JsonParser.parseString("{IsBlocked: true, NumberOfAttempts: 0}").getAsJsonObject();
                    blocked.addProperty("UnblockDatetime", java.time.Instant.ofEpochSecond(System.currentTimeMillis() / 1000 + 86400).toString());
                    JsonObject error = JsonParser.parseString("{code: -202, error: 'Too many wrong codes'}").getAsJsonObject();
                    error.add("original_response", blocked);
                    send(exchange, 400, error);
                }
            } else if (method.equals("GET") && path.equals("me/current_balance")) {
                send(exchange, 200, account.balance);
            } else if (method.equals("GET") && path.equals("me/home_notifications")) {
                JsonObject notices = new JsonObject();
                notices.add("home_notifications", account.homeNotifications);
                send(exchange, 200, notices);
            } else if (method.equals("DELETE") && path.equals("me/dismiss_home_notifications")) {
                for (int i = account.homeNotifications.size() - 1; i >= 0; i--) {
                    if (account.homeNotifications.get(i).getAsJsonObject().get("NotificationID").getAsString().equals(query.get("notificationID"))) {
                        account.homeNotifications.remove(i);
                    }
                }
                send(exchange, 200, null);
            } else if (method.equals("GET") && path.equals("addons")) {
                send(exchange, 200, account.addons);
            } else if (!serveByPart(new Call(exchange, method, path, query, body, account))) {
                error(exchange, 404, -404, "Unknown path " + path);
            }
        } catch (RuntimeException e) {
            error(exchange, 500, 100, String.valueOf(e.getMessage()));
        }
    }

    /** The signup graph asked for by its id (graph_id). */
    private void signupGraph(HttpExchange exchange) throws IOException {
        JsonObject graph = state.graphs.get(String.valueOf(form(exchange.getRequestURI().getRawQuery()).get("graph_id")));
        if (graph == null) {
            error(exchange, 404, -404, "No such graph");
        } else {
            send(exchange, 200, graph);
        }
    }

    /** From now on the signup graph's answers wait until {@link #releaseSignupGraph}; the server goes on with other calls. */
    public void holdSignupGraph() {
        synchronized (heldGraphs) {
            holdingGraphs = true;
        }
    }

    /** Answers the signup graph calls held back, and the next ones at once. */
    public void releaseSignupGraph() {
        List<HttpExchange> waiting;
        synchronized (heldGraphs) {
            holdingGraphs = false;
            waiting = new ArrayList<>(heldGraphs);
            heldGraphs.clear();
        }
        for (HttpExchange exchange : waiting) {
            try {
                signupGraph(exchange);
            } catch (IOException e) {
                // The app that asked has gone.
            }
        }
    }

    private boolean serveByPart(Call call) throws IOException {
        for (Part part : parts) {
            if (part.serve(call)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The account's lines (multisim): one per number, the first the primary and the others its children unless the
     * test gives the line's AccountType (a merged account's, with its Email), named by its TagName.
     */
    private static JsonObject multiSim(Account account) {
        JsonArray sims = new JsonArray();
        for (JsonElement entry : account.numbers) {
            JsonObject number = entry.getAsJsonObject();
            JsonObject sim = new JsonObject();
            sim.add("AccountNumber", number.get("account_number"));
            sim.addProperty("AccountType", sims.size() == 0 ? "Primary" : "Child");
            sim.addProperty("MSISDN", number.has("MSISDN") ? number.get("MSISDN").getAsString() : "");
            sim.addProperty("Name", number.has("TagName") ? number.get("TagName").getAsString() : "");
            // The operator names each line's customer segment.
            sim.addProperty("ProductCategory", "Regular");
            // A line is activated unless the test gives its flags; blocks and a minor's SIM are the line's own.
            sim.add("SubFlowStatus", number.has("SubFlowStatus") ? number.get("SubFlowStatus") : JsonParser.parseString("{\"is_sim_activated\": true}"));
            // A closure scheduled for the account (terminate/schedule_account_termination) marks its primary line.
            if (sims.size() == 0 && TerminationPart.isScheduled(account)) {
                sim.addProperty("IsTerminationScheduled", true);
            }
            for (String field : new String[] {"BlockedStatuses", "IsMinor", "IsTerminationScheduled", "AccountType", "Email"}) {
                if (number.has(field)) {
                    sim.add(field, number.get(field));
                }
            }
            sims.add(sim);
        }
        JsonObject multiSim = new JsonObject();
        multiSim.add("sim_details", sims);
        return multiSim;
    }

    /** Sets each posted preference (PreferenceID, Value) on the account, in place of one with the same id. */
    private static void savePreferences(Account account, String posted) {
        JsonArray saved = account.preferences.getAsJsonArray("preferences");
        for (JsonElement preference : JsonParser.parseString(posted).getAsJsonArray()) {
            JsonElement id = preference.getAsJsonObject().get("PreferenceID");
            for (int i = saved.size() - 1; i >= 0; i--) {
                if (saved.get(i).getAsJsonObject().get("PreferenceID").equals(id)) {
                    saved.remove(i);
                }
            }
            saved.add(preference);
        }
    }

    /**
     * With sms_list (POST), blocks or unblocks those senders; else one page of the account's senders, offset
     * counting from 1.
     */
    private static void smsPreferences(HttpExchange exchange, Account account, Map<String, String> fields) throws IOException {
        if (fields.containsKey("sms_list")) {
            for (JsonElement sms : JsonParser.parseString(fields.get("sms_list")).getAsJsonArray()) {
                account.smsSenders.put(sms.getAsJsonObject().get("sender_id").getAsString(), sms.getAsJsonObject().get("block").getAsBoolean());
            }
            send(exchange, 200, null);
            return;
        }
        int skip = Integer.parseInt(fields.get("offset")) - 1;
        JsonArray page = new JsonArray();
        synchronized (account.smsSenders) {
            for (Map.Entry<String, Boolean> sender : account.smsSenders.entrySet()) {
                if (skip-- <= 0 && page.size() < Integer.parseInt(fields.get("limit"))) {
                    JsonObject sms = new JsonObject();
                    sms.addProperty("sender_id", sender.getKey());
                    sms.addProperty("blocked", sender.getValue());
                    page.add(sms);
                }
            }
        }
        JsonObject details = new JsonObject();
        details.add("consents", page);
        send(exchange, 200, details);
    }

    /** With an e-mail and password, signs that account in; with neither, opens a guest session (its profile names only the account it orders on). */
    private void login(HttpExchange exchange, Map<String, String> body) throws IOException {
        String email = body.get("email");
        if (email == null || email.isEmpty()) {
            String sessionId = UUID.randomUUID().toString();
            state.guests.add(sessionId);
            JsonObject response = loginResponse(sessionId, null);
            response.add("profile", part(SignUpPart.class).guestProfile(sessionId));
            send(exchange, 200, response);
            return;
        }
        Account account = state.accounts.get(email);
        if (account == null) {
            error(exchange, 401, -1, "The e-mail or password is wrong");
            return;
        }
        // A reactivated account has no password yet: it is signed in to by its e-mail alone.
        if (!java.util.Objects.equals(account.password, body.get("password"))) {
            error(exchange, 401, -38, "The password is wrong");
            return;
        }
        String sessionId = UUID.randomUUID().toString();
        state.sessions.put(sessionId, account);
        send(exchange, 200, loginResponse(sessionId, account));
    }

    /**
     * The free numbers whose last digits match the pattern ('*' any digit) and whose vanity level is one of
     * vanity_level_ids, one page of per_page.
     */
    private JsonObject searchNumbers(Map<String, String> body) {
        Pattern pattern = Pattern.compile(body.getOrDefault("pattern", "").replaceAll("[^0-9*]", "").replace("*", "[0-9]") + "$");
        List<String> vanities = Arrays.asList(body.getOrDefault("vanity_level_ids", "").split(","));
        int perPage = Integer.parseInt(body.get("per_page"));
        int skip = (Integer.parseInt(body.get("page")) - 1) * perPage;
        JsonArray numbers = new JsonArray();
        synchronized (state.availableNumbers) {
            for (Map.Entry<String, Integer> number : state.availableNumbers.entrySet()) {
                if (!state.reservedNumbers.containsKey(number.getKey()) && pattern.matcher(number.getKey()).find()
                        && vanities.contains(String.valueOf(number.getValue())) && skip-- <= 0 && numbers.size() < perPage) {
                    JsonObject found = new JsonObject();
                    found.addProperty("MSISDN", number.getKey());
                    found.addProperty("VanityLevel", String.valueOf(number.getValue()));
                    numbers.add(found);
                }
            }
        }
        JsonObject response = new JsonObject();
        response.add("numbers", numbers);
        return response;
    }

    /** Books a free number for this session; one already booked or not offered is refused. */
    private void reserveNumber(HttpExchange exchange, String sessionId, String number) throws IOException {
        Integer vanity = number == null ? null : state.availableNumbers.get(number);
        if (vanity == null || state.reservedNumbers.putIfAbsent(number, sessionId) != null) {
            error(exchange, 409, -409, "This number is no longer available");
            return;
        }
        JsonObject details = new JsonObject();
        details.addProperty("MSISDN", number);
        details.addProperty("VanityLevelId", String.valueOf(vanity));
        details.addProperty("BookingCode", part(SignUpPart.class).bookingCode(number));
        send(exchange, 200, details);
    }

    /**
     * Checks an e-mailed code against the e-mail it was sent to (-7076: no such code); with setPassword the
     * code is used up and that account's password becomes the one sent.
     */
    private void emailCode(HttpExchange exchange, Map<String, String> body, boolean setPassword) throws IOException {
        String email = body.get("email");
        if (email == null || !email.equals(state.emailCodes.get(body.get("code")))) {
            error(exchange, 400, -7076, "This link is not valid");
            return;
        }
        Account account = state.accounts.get(email);
        if (setPassword) {
            if (account == null) {
                error(exchange, 404, -404, "No account for this e-mail");
                return;
            }
            state.emailCodes.remove(body.get("code"));
            account.password = body.get("password");
        }
        send(exchange, 200, null);
    }

    /** faqs/topics: the top-level topics; faqs/topics/{id}: that topic's articles, with it as the parent. */
    private void faqTopic(HttpExchange exchange, String id) throws IOException {
        JsonObject response = new JsonObject();
        response.add("topics", id.isEmpty() ? state.faqTopics : new JsonArray());
        response.add("articles", new JsonArray());
        for (JsonElement topic : state.faqTopics) {
            if (topic.getAsJsonObject().get("id").getAsString().equals(id)) {
                response.add("parent", topic);
                response.add("articles", topic.getAsJsonObject().get("articles"));
            }
        }
        if (!id.isEmpty() && !response.has("parent")) {
            error(exchange, 404, -404, "No such topic");
        } else {
            send(exchange, 200, response);
        }
    }

    /** Keeps a vote ("up" or "down") on an article of the help centre. */
    private void faqVote(HttpExchange exchange, int articleId, String type) throws IOException {
        for (JsonElement topic : state.faqTopics) {
            for (JsonElement article : topic.getAsJsonObject().getAsJsonArray("articles")) {
                if (article.getAsJsonObject().get("id").getAsInt() == articleId) {
                    state.faqVotes.computeIfAbsent(articleId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(type);
                    send(exchange, 200, null);
                    return;
                }
            }
        }
        error(exchange, 404, -404, "No such article");
    }

    /** Unfreezes one of the account's numbers: its Status goes from frozen (6) to activated (5). */
    private void unfreeze(HttpExchange exchange, Account account, String number) throws IOException {
        for (JsonElement entry : account.numbers) {
            JsonObject details = entry.getAsJsonObject();
            if (details.has("MSISDN") && details.get("MSISDN").getAsString().equals(number)) {
                if (!details.has("Status") || !details.get("Status").getAsString().equals("6")) {
                    error(exchange, 409, -409, "This number is not frozen");
                } else {
                    details.addProperty("Status", "5");
                    send(exchange, 200, null);
                }
                return;
            }
        }
        error(exchange, 404, -404, "No such number on this account");
    }

    static JsonObject loginResponse(String sessionId, Account account) {
        JsonObject response = new JsonObject();
        response.addProperty("session_id", sessionId);
        if (account != null) {
            response.add("profile", account.profile);
        }
        return response;
    }

    /** A request body's fields, sent as a form or as a JSON object. */
    private static Map<String, String> body(HttpExchange exchange) throws IOException {
        byte[] bytes = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            return multipart(bytes, type);
        }
        String raw = new String(bytes, StandardCharsets.UTF_8);
        if (type != null && type.startsWith("application/jwt")) {
            return new HashMap<>(Map.of("jwt", raw));
        }
        if (type == null || !type.contains("json")) {
            return form(raw);
        }
        JsonElement parsed = JsonParser.parseString(raw);
        if (!parsed.isJsonObject()) {
            return form(raw);
        }
        Map<String, String> fields = new HashMap<>();
        for (Map.Entry<String, JsonElement> field : parsed.getAsJsonObject().entrySet()) {
            fields.put(field.getKey(), field.getValue().isJsonPrimitive() ? field.getValue().getAsString() : field.getValue().toString());
        }
        return fields;
    }

    /** The text parts of a multipart body by name, and its file parts (file name, type, bytes) under files. */
    private static Fields multipart(byte[] bytes, String type) {
        Fields fields = new Fields();
        // One character a byte, so a file part's bytes come back as they were sent.
        String raw = new String(bytes, StandardCharsets.ISO_8859_1);
        for (String part : raw.split(Pattern.quote("--" + type.replaceAll(".*boundary=", "")))) {
            int content = part.indexOf("\r\n\r\n");
            String headers = content > 0 ? part.substring(0, content) : "";
            java.util.regex.Matcher name = Pattern.compile(" name=\"([^\"]+)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            String value = part.substring(content + 4);
            byte[] data = value.substring(0, value.endsWith("\r\n") ? value.length() - 2 : value.length()).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            java.util.regex.Matcher fileType = Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(headers);
            if (file.find()) {
                fields.files.put(name.group(1), new Upload(file.group(1), fileType.find() ? fileType.group(1) : null, data));
            } else {
                fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
        return fields;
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
        send(exchange, status, "application/json", body == null ? new byte[0] : body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
