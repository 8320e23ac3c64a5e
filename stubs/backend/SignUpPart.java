// Stand-in for the operator gateway's sign-up paths: the plans saved on a booked number, a customer's new line paid and
// ordered, and, for a guest, the products and plans on sale (PlansPart's), the porting of a number (PortInPart's) and
// its scanned ID (IdScanPart's), its video identification (WebIdPart's) and its digital onboarding (MoiPart's).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

public final class SignUpPart implements StandInBackend.Part {

    /** The way to pay in instalments (PaymentMethodType.ZAAM). */
    static final int INSTALMENTS = 8;
    /** What pay_for_services sells a customer's new line as (action_type_id; ProductType.CHILD_SUBSCRIPTION). */
    static final int NEW_LINE = 7;
    private final StandInBackend backend;
    /** Plans saved on a new number (plans/saved_plans), by number: {MSISDN, ProductCode, Plans}. */
    public final Map<String, JsonObject> savedPlans = new ConcurrentHashMap<>();
    /** The booking code handed out with each booked number, to that number. */
    public final Map<String, String> bookingCodes = new ConcurrentHashMap<>();
    /** How a booked number's order is to be paid (payments/set_method), by number, as payment_method_id. */
    public final Map<String, Integer> paymentMethods = new ConcurrentHashMap<>();
    /** What each booked number's owner chose to be told (me/preferences at checkout), by number. */
    public final Map<String, String> preferences = new ConcurrentHashMap<>();
    /** The flags of the flow a guest's sign-up runs (beside is_number_selected). */
    public final JsonObject guestFlowFlags = new JsonObject();
    /** Orders placed (numbers/commit_number), by number: {MSISDN, PaymentMethod}. */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();
    /** The number the broadband support team calls a customer back on (me/contact_details), by e-mail. */
    public final Map<String, String> contactNumbers = new ConcurrentHashMap<>();
    /** How many months a guest may spread its order over (payments/subscription_timeline); 0: no instalments offered. */
    public int instalmentMonths = 0;
    /** Orders registered to be paid in instalments (payments/register_instalment), by order id: {MSISDN, PaymentMethod, Status}. */
    public final Map<String, JsonObject> instalments = new ConcurrentHashMap<>();
    /** How many lines one customer may hold (me/sim_limit). */
    public int simLimit = 5;
    /** Whether a customer may add a mobile broadband line (multisim's is_mb_enabled). */
    public boolean broadbandOnSale = true;
    /** Where broadband reaches, each {south, west, north, east, coverage_type} (mobile_broadband/coverage). */
    public final List<JsonObject> coverageAreas = new CopyOnWriteArrayList<>();
    /** A new broadband line's place and network (mobile_broadband/details), by its account number: {coverage_type, lat, lng, MSISDN}. */
    public final Map<String, JsonObject> broadbandDetails = new ConcurrentHashMap<>();

    /** The reward code (PromotionsPart's) redeemed at checkout on each booked number, by number. */
    public final Map<String, String> promotions = new ConcurrentHashMap<>();
    /** The account a device's guest session orders on (its profile's account_id), by session. */
    public final Map<String, String> guestAccounts = new ConcurrentHashMap<>();
    /** What each guest account holds in its wallet (me/current_balance), in AED, by account id. */
    public final Map<String, Double> guestWallets = new ConcurrentHashMap<>();
    /** Card payments of a booked number's plans (plans_with_alias) waiting for the card's 3-D Secure check, by order id, to the number. */
    public final Map<String, String> cardOrders = new ConcurrentHashMap<>();

    SignUpPart(StandInBackend backend) {
        this.backend = backend;
    }

    /** The calls of a guest's sign-up: this part's, the products on sale, the porting of a number, its scanned ID and its video identification. */
    boolean serveGuest(StandInBackend.Call call) throws IOException {
        return serve(call) || checkout(call) || backend.part(PaymentsPart.class).serveCard(call) || (call.path.matches("products/available.*|boosters/.*") && backend.part(PlansPart.class).serve(call))
                || backend.part(PortInPart.class).serve(call) || backend.part(IdScanPart.class).serve(call)
                || backend.part(IdentityPart.class).serveGuest(call) || backend.part(WebIdPart.class).serve(call)
                || backend.part(MoiPart.class).serve(call);
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "plans/saved_plans")) {
            JsonObject saved = new JsonObject();
            JsonArray numbers = new JsonArray();
            JsonObject plans = savedPlans.get(String.valueOf(call.query.get("number")));
            if (plans != null) {
                JsonObject numberPlans = plans.deepCopy();
                numberPlans.add("PackagePrice", new JsonArray());
                numberPlans.getAsJsonArray("PackagePrice").add(firstPayment(price(plans, true), price(plans, false)));
                if (promotions.containsKey(plans.get("MSISDN").getAsString())) {
                    // The code redeemed on the number is the user's own promotion.
                    JsonObject reward = backend.part(PromotionsPart.class).rewards.get(promotions.get(plans.get("MSISDN").getAsString())).deepCopy();
                    reward.addProperty("IsUserPromo", true);
                    numberPlans.add("Promotions", new JsonArray());
                    numberPlans.getAsJsonArray("Promotions").add(reward);
                }
                numbers.add(numberPlans);
                saved.add("product", backend.part(PlansPart.class).product(plans.get("ProductCode").getAsInt()));
            }
            saved.add("save_plans", numbers);
            call.send(200, saved);
        } else if (call.is("POST", "plans/saved_plans")) {
            savePlans(call);
        } else if (call.is("DELETE", "numbers.json") && call.account == null) {
            // A guest gives up the number it booked or is porting in.
            if (releaseBooking(call.query.get("number"), call.session) || backend.part(PortInPart.class).release(call.query.get("number"), call.session)) {
                call.send(200, null);
            } else {
                call.error(404, -404, "No number is held for you");
            }
        } else if (call.is("POST", "numbers/random") && call.account == null) {
            // A tourist is given a number with the plan it chooses: the first free one, booked for its session.
            String number = freeNumber();
            if (number == null || backend.state.reservedNumbers.putIfAbsent(number, call.session) != null) {
                call.error(409, -409, "No number is free");
            } else {
                JsonObject details = new JsonObject();
                details.addProperty("MSISDN", number);
                details.addProperty("VanityLevelId", String.valueOf(backend.state.availableNumbers.get(number)));
                details.addProperty("BookingCode", bookingCode(number));
                call.send(200, details);
            }
        } else if (call.is("DELETE", "numbers.json") && call.account != null) {
            // A customer gives up a number booked and not yet taken (its order still in state 1, INITIAL).
            JsonObject line = SimPart.line(call.account, call.query.get("number"));
            if (line != null && line.has("Status") && line.get("Status").getAsString().equals("1")) {
                call.account.numbers.remove(line);
                call.send(200, null);
            } else {
                call.error(404, -404, "No number is held for you");
            }
        } else if (call.is("GET", "me/sim_limit") && call.account != null) {
            JsonObject limit = new JsonObject();
            limit.addProperty("is_over_limit", call.account.numbers.size() >= simLimit);
            call.send(200, limit);
        } else if (call.is("POST", "me/contact_details") && call.account != null) {
            String number = call.body.get("number");
            if (number == null || !number.matches("\\d{9,15}")) {
                call.error(400, -400, "Enter a mobile number");
            } else {
                contactNumbers.put(call.account.email, number);
                call.send(200, null);
            }
        } else if (call.is("POST", "mobile_broadband/coverage")) {
            call.send(200, coverage(Double.parseDouble(call.body.get("lat")), Double.parseDouble(call.body.get("lng"))));
        } else if (call.is("POST", "mobile_broadband/details") && call.account != null) {
            saveBroadbandDetails(call);
        } else if (call.is("POST", "payments/pay_for_services") && call.account != null
                && String.valueOf(NEW_LINE).equals(call.body.get("action_type_id"))) {
            payNewLine(call);
        } else if (call.is("POST", "numbers/commit_number") && call.account != null) {
            commit(call);
        } else if (call.account != null && call.path.matches("payments/(customer_payment_method|set_method)")
                && call.account.email.equals(backend.state.reservedNumbers.get(String.valueOf(call.query.getOrDefault("number", call.body.get("number")))))) {
            // The checkout of a new line's number booked to the customer: the ways to pay a sign-up, and the one chosen.
            return checkout(call);
        } else if (call.account != null && (call.is("POST", "payments/plans_with_alias") && bookedBy(call.account.email) != null
                || call.is("POST", "payments/confirm_payment_cybersource") && cardOrders.containsKey(String.valueOf(call.body.get("order_id"))))) {
            // The new line's plans paid by card, as a guest pays them.
            return checkout(call);
        } else if (call.is("GET", "products/current") && call.account != null && savedPlans.containsKey(String.valueOf(bookedBy(call.account.email)))) {
            // The product of the plans saved on the new line's number (asked when the line has no product of its own).
            JsonObject current = new JsonObject();
            current.add("product", backend.part(PlansPart.class).product(savedPlans.get(bookedBy(call.account.email)).get("ProductCode").getAsInt()));
            call.send(200, current);
        } else if (call.is("GET", "cms/offers")) {
            // No offers beside the plans (the boosters on sale are PlansPart's).
            call.send(200, new JsonArray());
        } else {
            return false;
        }
        return true;
    }

    /** Broadband reaches this box (latitudes south to north, longitudes west to east) on this network (3G, 4G, 5G). */
    public void cover(double south, double west, double north, double east, String coverageType) {
        JsonObject area = new JsonObject();
        area.addProperty("south", south);
        area.addProperty("west", west);
        area.addProperty("north", north);
        area.addProperty("east", east);
        area.addProperty("coverage_type", coverageType);
        coverageAreas.add(area);
    }

    /** The network of the first area that holds the place; none outside them all. */
    private JsonObject coverage(double lat, double lng) {
        JsonObject details = new JsonObject();
        details.addProperty("is_covered", false);
        for (JsonObject area : coverageAreas) {
            if (lat >= area.get("south").getAsDouble() && lat <= area.get("north").getAsDouble()
                    && lng >= area.get("west").getAsDouble() && lng <= area.get("east").getAsDouble()) {
                details.addProperty("is_covered", true);
                details.add("coverage_type", area.get("coverage_type"));
                break;
            }
        }
        return details;
    }

    /** Saves where a new broadband line of the customer's is used and books it the first free number. */
    private void saveBroadbandDetails(StandInBackend.Call call) throws IOException {
        String accountNumber = call.header("Virgin-Account-Number");
        if (accountNumber == null || accountNumber.isEmpty()) {
            // No line named (a signed-in customer's first step to a new line): the new line opens on the customer's account.
            accountNumber = String.valueOf(1001 + call.account.numbers.size());
            call.account.numbers.add(JsonParser.parseString("{\"account_number\": \"" + accountNumber + "\"}"));
        }
        boolean owned = AccountPart.lineOfAccount(call.account, accountNumber) != null;
        String number = owned ? reserveBroadband(call.account, accountNumber, call.body.get("coverage_type"), call.body.get("lat"), call.body.get("lng")) : null;
        if (!owned) {
            call.error(404, -404, "No such line");
        } else if (number == null) {
            call.error(409, -409, "No number is free");
        } else {
            JsonObject answer = new JsonObject();
            answer.addProperty("reserved_msisdn", number);
            call.send(200, answer);
        }
    }

    /**
     * Books the first free number to the customer (to its account, not to one session) for a new broadband line on its line of
     * this account number, used at this place on this network: the line holds it as an order not placed yet (Status 1,
     * INITIAL) with its booking code. Null if no number is free.
     */
    public String reserveBroadband(StandInBackend.Account account, String accountNumber, String coverageType, String lat, String lng) {
        String number = freeNumber();
        if (number == null || backend.state.reservedNumbers.putIfAbsent(number, account.email) != null) return null;
        JsonObject details = new JsonObject();
        details.addProperty("coverage_type", coverageType);
        details.addProperty("lat", lat);
        details.addProperty("lng", lng);
        details.addProperty("MSISDN", number);
        broadbandDetails.put(accountNumber, details);
        JsonObject line = AccountPart.lineOfAccount(account, accountNumber);
        line.addProperty("MSISDN", number);
        line.addProperty("Status", "1");
        line.addProperty("BookingCode", bookingCode(number));
        return number;
    }

    /** The first number on sale that no one has booked; null when all are. */
    private String freeNumber() {
        synchronized (backend.state.availableNumbers) {
            for (String free : backend.state.availableNumbers.keySet()) {
                if (!backend.state.reservedNumbers.containsKey(free)) return free;
            }
        }
        return null;
    }

    /** A device's guest profile: the account its sign-up is ordered on, with an empty wallet. */
    JsonObject guestProfile(String session) {
        String account = "G" + (1000 + guestAccounts.size());
        guestAccounts.put(session, account);
        guestWallets.put(account, 0.0);
        JsonObject profile = new JsonObject();
        profile.addProperty("account_id", account);
        return profile;
    }

    /** A code for a number just booked. */
    String bookingCode(String number) {
        String code = "BK" + number;
        bookingCodes.put(code, number);
        return code;
    }

    /**
     * A guest's checkout of the number it booked: the ways to pay (card, voucher, on delivery), its promotion
     * codes and the reward code redeemed on it (or given up), the way chosen, what its owner wants to be told, the guest account's wallet a voucher tops up and the
     * plans paid from it, the plans paid by card once its 3-D Secure check passed, and the order, placed once a way to pay is chosen.
     */
    private boolean checkout(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "payments/customer_payment_method")) {
            if (!booked(call, call.query.get("number"))) return true;
            JsonArray methods = new JsonArray();
            for (int code : instalmentMonths > 0 ? new int[] {PaymentsPart.CARD, PaymentsPart.VOUCHER, 2, INSTALMENTS}
                    : new int[] {PaymentsPart.CARD, PaymentsPart.VOUCHER, 2}) {
                JsonObject method = new JsonObject();
                method.addProperty("Id", String.valueOf(code));
                method.addProperty("IsDefault", code == PaymentsPart.CARD);
                methods.add(method);
            }
            call.send(200, methods);
        } else if (call.is("POST", "payments/set_method")) {
            if (!booked(call, call.body.get("number"))) return true;
            paymentMethods.put(call.body.get("number"), Integer.parseInt(call.body.getOrDefault("payment_method_id", "-1")));
            call.send(200, null);
        } else if (call.is("GET", "promotions/check_promo_code_eligibility")) {
            // A new customer has no promotion codes yet.
            JsonObject eligibility = new JsonObject();
            eligibility.add("promotions", new JsonArray());
            call.send(200, eligibility);
        } else if (call.is("POST", "me/preferences")) {
            if (!booked(call, call.body.get("number"))) return true;
            preferences.put(call.body.get("number"), String.valueOf(call.body.get("preferences")));
            call.send(200, null);
        } else if (call.is("GET", "payments/subscription_timeline")) {
            timeline(call);
        } else if (call.is("POST", "payments/register_instalment")) {
            registerInstalment(call);
        } else if (call.is("GET", "instalments/pay")) {
            // The instalment gateway's page: the guest signs the contract there and is sent back to the app's return URL.
            JsonObject order = instalments.get(String.valueOf(call.query.get("order_id")));
            if (order == null) {
                call.error(404, -404, "No such order");
                return true;
            }
            order.addProperty("Status", "signed");
            call.redirect(call.base() + "instalments/installment-success?order_id=" + call.query.get("order_id"));
        } else if (call.is("POST", "payments/confirm_instalment")) {
            JsonObject order = instalments.get(String.valueOf(call.body.get("order_id")));
            if (order == null || !"signed".equals(order.get("Status").getAsString())) {
                call.error(402, -402, "The instalment contract is not signed");
                return true;
            }
            order.addProperty("Status", "confirmed");
            paymentMethods.put(order.get("MSISDN").getAsString(), INSTALMENTS);
            call.send(200, null);
        } else if (call.is("POST", "promotions/validate_reward") || call.is("POST", "promotions/redeem")) {
            promotion(call);
        } else if (call.is("DELETE", "promotions/cancel")) {
            // The guest gives up the codes redeemed on the numbers it booked.
            if (promotions.keySet().removeIf(number -> String.valueOf(call.session).equals(backend.state.reservedNumbers.get(number)))) {
                call.send(200, null);
            } else {
                call.error(404, -404, "No promotion to cancel");
            }
        } else if (call.is("GET", "me/current_balance")) {
            if (!ownAccount(call, call.query.get("number"))) return true;
            JsonObject balance = new JsonObject();
            balance.addProperty("total", guestWallets.get(call.query.get("number")));
            balance.addProperty("currency", "AED");
            call.send(200, balance);
        } else if (call.is("POST", "payments/recharge_account_balance")) {
            rechargeWithVoucher(call);
        } else if (call.is("POST", "payments/plan_payment")) {
            payFromWallet(call);
        } else if (call.is("POST", "payments/plans_with_alias")) {
            payByCard(call);
        } else if (call.is("POST", "payments/confirm_payment_cybersource")) {
            String number = cardOrders.remove(String.valueOf(call.body.get("order_id")));
            if (number == null) {
                call.error(400, -8003, "No payment is waiting for this order");
            } else if (booked(call, number)) {
                paymentMethods.put(number, PaymentsPart.CARD);
                call.send(200, new JsonObject());
            }
        } else if (call.is("POST", "numbers/commit_number")) {
            commit(call);
        } else {
            return false;
        }
        return true;
    }

    /** A reward code checked (validate_reward), or redeemed on the booked number (redeem), one code a number. */
    private void promotion(StandInBackend.Call call) throws IOException {
        String number = call.body.get("number");
        if (!booked(call, number)) return;
        String code = String.valueOf(call.body.get("promo_code")).trim().toUpperCase(java.util.Locale.US);
        JsonObject reward = backend.part(PromotionsPart.class).rewards.get(code);
        if (reward == null) {
            call.error(404, -438, "This code is not valid");
        } else if (code.equals(promotions.get(number))) {
            call.error(409, -449, "This code has been used");
        } else {
            if (call.path.equals("promotions/redeem")) promotions.put(number, code);
            JsonObject answer = new JsonObject();
            answer.add("promotion", reward);
            call.send(200, answer);
        }
    }

    /** Whether the account is this guest session's; if not, says so. */
    private boolean ownAccount(StandInBackend.Call call, String account) throws IOException {
        if (account == null || !account.equals(guestAccounts.get(String.valueOf(call.session)))) {
            call.error(404, -404, "No such account");
            return false;
        }
        return true;
    }

    /** A scratch-card voucher (PaymentsPart's, used once) tops up the guest account's wallet. */
    private void rechargeWithVoucher(StandInBackend.Call call) throws IOException {
        String account = call.body.get("number");
        if (!ownAccount(call, account)) return;
        String voucher = call.body.get("voucher_id");
        Integer value = voucher == null || !String.valueOf(PaymentsPart.VOUCHER).equals(call.body.get("payment_method_id"))
                ? null : backend.part(PaymentsPart.class).vouchers.remove(voucher);
        if (value == null) {
            call.error(400, -8001, "This voucher is not valid or has been used");
            return;
        }
        PaymentsPart.refilled(call, value, guestWallets.merge(account, (double) value, Double::sum));
    }

    /**
     * The plans saved on the booked number (plan_ids, all of them) paid from the guest account's wallet, which a
     * voucher filled (payment_priority_id VOUCHER); the order may then be placed.
     */
    private void payFromWallet(StandInBackend.Call call) throws IOException {
        String number = call.body.get("number");
        if (!booked(call, number)) return;
        JsonObject saved = savedPlans.get(number);
        java.util.Set<Integer> ids = new java.util.HashSet<>(PlansPart.parseIds(call.body.getOrDefault("plan_ids", "")));
        java.util.Set<Integer> savedIds = new java.util.HashSet<>();
        for (com.google.gson.JsonElement plan : saved == null ? new JsonArray() : saved.getAsJsonArray("Plans")) {
            savedIds.add(plan.getAsJsonObject().get("ID").getAsInt());
        }
        float price = saved == null ? 0 : price(saved, true);
        String account = guestAccounts.get(String.valueOf(call.session));
        if (savedIds.isEmpty() || !savedIds.equals(ids)) {
            call.error(400, -400, "These are not the plans saved on this number");
        } else if (!String.valueOf(PaymentsPart.VOUCHER).equals(call.body.get("payment_priority_id")) || account == null) {
            call.error(402, -10012, "The payment was declined");
        } else if (guestWallets.get(account) + 0.001 < price) {
            call.error(402, -7011, "Your balance is too low");
        } else {
            guestWallets.put(account, guestWallets.get(account) - price);
            paymentMethods.put(number, PaymentsPart.VOUCHER);
            JsonObject order = new JsonObject();
            order.addProperty("OrderID", "PP" + number);
            call.send(200, order);
        }
    }

    /**
     * The plans saved on the number this session (or the customer) booked, paid by a card the gateway tokenised, or by
     * the customer's saved card (no token sent): an order opens that the card's 3-D Secure check must pass.
     */
    private void payByCard(StandInBackend.Call call) throws IOException {
        String number = bookedBy(call.account == null ? call.session : call.account.email);
        boolean savedCard = call.account != null && !call.body.containsKey("jwt_token") && PaymentsPart.wallet(call.account.email).cards.size() > 0;
        if (number == null || !savedPlans.containsKey(number)) {
            call.error(404, -404, "No plan is saved on a number you booked");
        } else if (!savedCard && !backend.part(PaymentsPart.class).tokens.containsKey(String.valueOf(call.body.get("jwt_token")))) {
            call.error(400, -8005, "The card could not be verified");
        } else {
            String order = java.util.UUID.randomUUID().toString();
            cardOrders.put(order, number);
            JsonObject answer = new JsonObject();
            answer.addProperty("OrderID", order);
            answer.addProperty("pa_req", "pareq-" + order);
            answer.addProperty("authentication_transaction_id", java.util.UUID.randomUUID().toString());
            answer.addProperty("version", "2.1.0");
            call.send(200, answer);
        }
    }

    /** Places the order of the number booked under the booking code, once a way to pay it is set, on the customer's line it names. */
    private void commit(StandInBackend.Call call) throws IOException {
        String number = bookingCodes.get(String.valueOf(call.body.get("booking_code")));
        if (!booked(call, number)) return;
        if (!paymentMethods.containsKey(number)) {
            call.error(402, -402, "This order is not paid");
            return;
        }
        JsonObject order = new JsonObject();
        order.addProperty("MSISDN", number);
        order.addProperty("PaymentMethod", paymentMethods.get(number));
        orders.put(number, order);
        // A customer's line the order is for (account_number) has the number from now on.
        JsonObject line = call.account == null ? null : AccountPart.lineOfAccount(call.account, call.body.get("account_number"));
        if (line != null) {
            line.addProperty("MSISDN", number);
        }
        call.send(200, null);
    }

    /** A customer's new line: the plans saved on the number it booked are paid now (from the wallet). */
    private void payNewLine(StandInBackend.Call call) throws IOException {
        String number = call.body.get("number");
        if (!booked(call, number)) return;
        JsonObject saved = savedPlans.get(number);
        if (saved == null) {
            call.error(404, -404, "No plan is saved on this number");
            return;
        }
        float price = price(saved, true);
        if (PlansPart.charge(call, price)) {
            paymentMethods.put(number, Integer.parseInt(call.body.getOrDefault("payment_method_id", String.valueOf(PaymentsPart.WALLET))));
            call.send(200, PlansPart.breakdown("Wallet", price));
        }
    }

    /** What the plans saved on a number cost at checkout: their prices added up, the phones' (paid once) only withPhones. */
    private static float price(JsonObject saved, boolean withPhones) {
        float price = 0;
        for (com.google.gson.JsonElement plan : saved.getAsJsonArray("Plans")) {
            if (withPhones || !isPhone(plan.getAsJsonObject())) price += plan.getAsJsonObject().get("Price").getAsFloat();
        }
        return price;
    }

    /** Whether the plan is a phone sold with the plans (DevicesPart's BroadbandDevice plans). */
    private static boolean isPhone(JsonObject plan) {
        return "BroadbandDevice".equals(plan.get("Type").getAsString());
    }

    /** The checkout's price of the saved plans (PackagePrice), for any way to pay: paid now, and the plans' own each month. */
    private static JsonObject firstPayment(float price, float monthly) {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"MonthlyPrice", "OriginalMonthlyPrice", "PlanNetPrice"}) {
            row.addProperty(field, monthly);
        }
        for (String field : new String[] {"NetPrice", "OriginalPrice"}) {
            row.addProperty(field, price);
        }
        for (String field : new String[] {"VATPercentage", "ChangePlanDifference", "PromotionDiscountAmount", "VATAmount"}) {
            row.addProperty(field, 0);
        }
        row.add("ExtraCharges", new JsonArray());
        return row;
    }

    /** The first and monthly payments of a booked number's saved plans, their phones spread over instalmentMonths, VAT (business config's) on top. */
    private void timeline(StandInBackend.Call call) throws IOException {
        String number = call.query.get("number");
        if (!booked(call, number)) return;
        JsonObject saved = savedPlans.get(number);
        if (instalmentMonths == 0 || saved == null) {
            call.error(404, -404, "No instalments for this order");
            return;
        }
        double monthly = 0;
        for (com.google.gson.JsonElement plan : saved.getAsJsonArray("Plans")) {
            double price = plan.getAsJsonObject().get("Price").getAsDouble();
            monthly += isPhone(plan.getAsJsonObject()) ? price / instalmentMonths : price;
        }
        JsonObject config = backend.state.businessConfig;
        double vat = 1 + (config.has("vat_percentage") ? config.get("vat_percentage").getAsInt() : 0) / 100.0;
        JsonObject entry = new JsonObject();
        entry.addProperty("Duration_Value", instalmentMonths);
        entry.addProperty("SKU", call.query.get("sku"));
        entry.addProperty("SubscriptionPriceVatExc", monthly);
        entry.addProperty("SubscriptionPrice", monthly * vat);
        entry.addProperty("FirstPaymentVatExc", monthly);
        entry.addProperty("FirstPayment", monthly * vat);
        JsonArray entries = new JsonArray();
        entries.add(entry);
        JsonObject timeline = new JsonObject();
        timeline.add("zension_timeline", entries);
        call.send(200, timeline);
    }

    /** Registers the order of the number this session booked for instalments and names the gateway's page to sign it on. */
    private void registerInstalment(StandInBackend.Call call) throws IOException {
        String number = bookedBy(call.session);
        if (number == null || instalmentMonths == 0) {
            call.error(404, -404, "No order to pay in instalments");
            return;
        }
        String orderId = "IN" + number;
        JsonObject order = new JsonObject();
        order.addProperty("MSISDN", number);
        order.addProperty("PaymentMethod", call.body.getOrDefault("payment_method_id", ""));
        order.addProperty("Status", "registered");
        instalments.put(orderId, order);
        JsonObject details = new JsonObject();
        details.addProperty("order_id", orderId);
        details.addProperty("redirect_url", call.base() + "instalments/pay?order_id=" + orderId);
        call.send(200, details);
    }

    /** The number this session booked; null if none. */
    private String bookedBy(String session) {
        String number = null;
        for (Map.Entry<String, String> booked : backend.state.reservedNumbers.entrySet()) {
            if (booked.getValue().equals(session)) number = booked.getKey();
        }
        return number;
    }

    /** Whether this session, or the customer signed in, booked the number; if not, says so. */
    private boolean booked(StandInBackend.Call call, String number) throws IOException {
        String holder = number == null ? null : backend.state.reservedNumbers.get(number);
        if (holder == null || !holder.equals(call.session) && (call.account == null || !holder.equals(call.account.email))) {
            call.error(404, -404, "This number is not booked");
            return false;
        }
        return true;
    }

    /** Frees the number (matched on its last nine digits) if this session booked it. */
    private boolean releaseBooking(String number, String session) {
        for (Map.Entry<String, String> booked : backend.state.reservedNumbers.entrySet()) {
            if (PortInPart.key(booked.getKey()).equals(PortInPart.key(number)) && booked.getValue().equals(session)) {
                return backend.state.reservedNumbers.remove(booked.getKey(), session);
            }
        }
        return false;
    }

    /** A guest's sign-up as the operator keeps it (me/flow_status): whether it holds a number yet. */
    JsonObject guestFlags(String session) {
        JsonObject flags = guestFlowFlags.deepCopy();
        flags.addProperty("is_number_selected", backend.state.reservedNumbers.containsValue(session)
                || backend.part(PortInPart.class).sessions.containsValue(session));
        return flags;
    }

    /** Saves the plans chosen for a number this session booked: a product on sale and plans of it; add-ons alone (the device given up) keep the product saved. */
    private void savePlans(StandInBackend.Call call) throws IOException {
        String number = call.body.get("number");
        if (!booked(call, number)) return;
        PlansPart catalogue = backend.part(PlansPart.class);
        String code = String.valueOf(call.body.get("product_code"));
        String ids = call.body.getOrDefault("plan_ids", "");
        if (call.body.containsKey("addon_ids") && savedPlans.containsKey(number)) {
            // The device step given up: the saved product's plans alone (0 where it has no plan of a type).
            code = savedPlans.get(number).get("ProductCode").getAsString();
            ids = call.body.get("addon_ids").replaceAll("(^|,)0(?=,|$)", "");
        }
        if (!code.matches("\\d+") || catalogue.product(Integer.parseInt(code)) == null) {
            call.error(400, -400, "No such product");
            return;
        }
        JsonArray plans = new JsonArray();
        for (Integer id : PlansPart.parseIds(ids)) {
            if (!catalogue.plans.containsKey(id)) {
                call.error(400, -400, "Plan " + id + " is not on sale");
                return;
            }
            plans.add(catalogue.plans.get(id));
        }
        if (plans.size() == 0) {
            call.error(400, -400, "Choose a plan");
            return;
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("MSISDN", number);
        saved.addProperty("ProductCode", Integer.parseInt(code));
        saved.add("Plans", plans);
        saved.addProperty("RechargeAmount", Integer.parseInt(call.body.getOrDefault("recharge_amount", "0")));
        savedPlans.put(number, saved);
        call.send(200, null);
    }
}
