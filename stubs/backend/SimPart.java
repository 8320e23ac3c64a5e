// Stand-in for the operator gateway's SIM paths: delivery of a SIM, activation, eSIM, lost or
// replaced SIMs, extra SIMs and merged accounts, and number change; answered from this part's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SimPart implements StandInBackend.Part {
    private final StandInBackend.State state;

    SimPart(StandInBackend.State state) {
        this.state = state;
    }

    /** The operator's stores (GET /stores), each {name, city, address_1, phone, lat, lng, store_type}. */
    public final JsonArray stores = new JsonArray();

    /** The stores of a type (all of them without one), as the store locator lists them. */
    JsonArray stores(String type) {
        JsonArray found = new JsonArray();
        for (JsonElement store : stores) {
            JsonElement storeType = store.getAsJsonObject().get("store_type");
            if (type == null || (storeType != null && storeType.getAsString().equals(type))) {
                found.add(store);
            }
        }
        return found;
    }

    /** What each fee type costs (payments/fees), in AED; a type not set here is free. */
    public final Map<String, Double> fees = new ConcurrentHashMap<>();

    /** Numbers blocked (DELETE activation/deactivate_sim), by account e-mail: the MSISDNs, in order. */
    public final Map<String, JsonArray> blockedNumbers = new ConcurrentHashMap<>();

    /**
     * The SIM each account has on its way, by account e-mail, as deliveries/tracking reports it: {status, eta (seconds),
     * latitude, longitude, delivery_request_date_time, disable_cancel_delivery}.
     */
    public final Map<String, JsonObject> deliveries = new ConcurrentHashMap<>();

    /**
     * What each account's delivery carries (GET deliveries, and deliveries/pending for the account's numbers), by account
     * e-mail: {navigation_instructions, mobile_number, latitude, longitude, driver_details {name, phone_number, image},
     * vehicle_details, cancellation_fees (AED)}; no driver until one is set.
     */
    public final Map<String, JsonObject> orders = new ConcurrentHashMap<>();

    /** The reasons offered for calling a delivery off (deliveries/cancellation_reasons): {id, reason}, ids from 1. */
    public final JsonArray cancellationReasons = new JsonArray();

    /** Deliveries called off (DELETE deliveries), by account e-mail: the reason given. */
    public final Map<String, String> cancelledDeliveries = new ConcurrentHashMap<>();

    /**
     * Deliveries booked (POST deliveries), by account e-mail: each request's form (lat, lng, instructions,
     * drop_off_instructions, customer_name, number, operation, has_sim) and its delivery_booking_id, in order. The
     * booking becomes the account's delivery on its way (deliveries, orders), a driver still being requested.
     */
    public final Map<String, JsonArray> bookedDeliveries = new ConcurrentHashMap<>();

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        StandInBackend.Account account = call.account;
        JsonObject delivery = account == null ? null : deliveries.get(account.email);
        if (call.is("GET", "deliveries/tracking")) {
            if (delivery == null) {
                delivery = new JsonObject();
                delivery.addProperty("status", "NoDeliveryFound");
            } else if (delivery.get("status").getAsString().matches("NotOperatingInThisArea|NoDriverAvailable")) {
                deliveries.remove(account.email, delivery); // told once: the request is over
            }
            call.send(200, delivery);
        } else if (call.is("GET", "deliveries/pending")) {
            JsonArray pending = new JsonArray();
            if (delivery != null && line(account, call.query.get("number")) != null) {
                pending.add(orders.getOrDefault(account.email, new JsonObject()));
            }
            call.send(200, pending);
        } else if (call.is("GET", "deliveries/cancellation_reasons")) {
            call.send(200, cancellationReasons);
        } else if (call.is("GET", "deliveries")) {
            if (delivery == null) {
                call.error(404, 404, "No delivery found");
            } else {
                call.send(200, orders.getOrDefault(account.email, new JsonObject()));
            }
        } else if (call.is("DELETE", "deliveries")) {
            if (delivery == null) {
                call.error(404, 404, "No delivery found");
            } else if (delivery.has("disable_cancel_delivery") && delivery.get("disable_cancel_delivery").getAsBoolean()) {
                call.error(400, 400, "This delivery can no longer be cancelled");
            } else {
                deliveries.remove(account.email);
                orders.remove(account.email);
                account.flowStatusFlags.remove("is_delivery_in_progress"); // the sign-up waits on no delivery now
                cancelledDeliveries.put(account.email, String.valueOf(call.query.get("reason")));
                call.send(200, new JsonObject());
            }
        } else if (call.is("POST", "deliveries")) {
            book(call, account, delivery);
        } else if (call.is("GET", "payments/fees")) {
            JsonObject fee = new JsonObject();
            fee.addProperty("price", fees.getOrDefault(String.valueOf(call.query.get("fee_type")), 0.0));
            call.send(200, fee);
        } else if (call.is("DELETE", "activation/deactivate_sim")) {
            block(call, account, call.query.get("number"));
        } else if (call.is("GET", "me/is_activated")) {
            isActivated(call, account, call.query.get("booking_code"));
        } else if (call.is("POST", "me/replace_esim")) {
            replaceWithEsim(call, account, call.body.get("number"));
        } else if (call.is("POST", "me/save_signature")) {
            saveSignature(call, account, call.body.get("number"), call.body.get("document"));
        } else if (call.is("POST", "mobile_number_portability/change")) {
            changeToPortedNumber(call, account, call.body.get("old_number"), call.body.get("external_number"), call.body.get("operator"));
        } else if (call.is("POST", "me/change_number.json")) {
            changeNumber(call, account, call.body.get("old_number"), call.body.get("new_number"));
        } else {
            return false;
        }
        return true;
    }

    /** Where drivers go, each {south, west, north, east} in degrees; with none set, everywhere. */
    public final List<double[]> servedAreas = new CopyOnWriteArrayList<>();

    /** Where every driver is busy for now, each as a served area: a booking there finds no driver. */
    public final List<double[]> busyAreas = new CopyOnWriteArrayList<>();

    private static boolean within(List<double[]> areas, double lat, double lng) {
        return areas.stream().anyMatch(a -> lat >= a[0] && lng >= a[1] && lat <= a[2] && lng <= a[3]);
    }

    /**
     * Books a driver to the place sent, unless one is already on its way to this account; outside the served areas,
     * none comes, and in a busy area none is free.
     */
    private void book(StandInBackend.Call call, StandInBackend.Account account, JsonObject onItsWay) throws IOException {
        if (onItsWay != null) {
            call.error(409, 409, "A delivery is already on its way");
        } else if (call.body.get("lat") == null || call.body.get("lng") == null) {
            call.error(400, 400, "Choose the delivery location");
        } else {
            JsonArray booked = bookedDeliveries.computeIfAbsent(account.email, k -> new JsonArray());
            JsonObject booking = new JsonObject();
            call.body.forEach(booking::addProperty);
            booking.addProperty("delivery_booking_id", account.email.hashCode() + "-" + (booked.size() + 1));
            booked.add(booking);
            JsonObject tracking = new JsonObject();
            double lat = Double.parseDouble(call.body.get("lat")), lng = Double.parseDouble(call.body.get("lng"));
            boolean served = servedAreas.isEmpty() || within(servedAreas, lat, lng);
            tracking.addProperty("status", !served ? "NotOperatingInThisArea" : within(busyAreas, lat, lng) ? "NoDriverAvailable" : "Requesting");
            tracking.addProperty("latitude", lat);
            tracking.addProperty("longitude", lng);
            tracking.addProperty("delivery_request_date_time", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(new Date()));
            deliveries.put(account.email, tracking);
            JsonObject order = new JsonObject();
            order.add("delivery_booking_id", booking.get("delivery_booking_id"));
            order.addProperty("operation", call.body.get("operation"));
            order.add("latitude", tracking.get("latitude"));
            order.add("longitude", tracking.get("longitude"));
            order.addProperty("navigation_instructions", call.body.get("instructions"));
            order.addProperty("dropoff_instructions", call.body.get("drop_off_instructions"));
            order.addProperty("customer_name", call.body.get("customer_name"));
            order.addProperty("mobile_number", call.body.get("number"));
            if (fees.containsKey("DeliveryCancelation")) {
                order.addProperty("cancellation_fees", fees.get("DeliveryCancelation"));
            }
            orders.put(account.email, order);
            JsonObject id = new JsonObject();
            id.add("delivery_booking_id", booking.get("delivery_booking_id"));
            call.send(200, id);
        }
    }

    /** The account's line whose MSISDN is this number, given in full or short form; null if none. */
    static JsonObject line(StandInBackend.Account account, String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "").replaceFirst("^0+", "");
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            if (!digits.isEmpty() && line.has("MSISDN") && line.get("MSISDN").getAsString().endsWith(digits)) {
                return line;
            }
        }
        return null;
    }

    /** Numbers changed (me/change_number.json), by account e-mail: {old_number, new_number} in order. */
    public final Map<String, JsonArray> numberChanges = new ConcurrentHashMap<>();

    /**
     * Puts a number this customer has reserved (numbers/reserve_number_without_check.json) on one of the
     * account's lines in place of its old number.
     */
    private void changeNumber(StandInBackend.Call call, StandInBackend.Account account, String oldNumber, String newNumber) throws IOException {
        JsonObject line = line(account, oldNumber);
        if (line == null) {
            call.error(404, -404, "No such number on this account");
        } else if (newNumber == null || !state.reservedNumbers.containsKey(newNumber)) {
            call.error(409, -409, "Reserve the new number first");
        } else {
            JsonObject change = new JsonObject();
            change.add("old_number", line.get("MSISDN"));
            change.addProperty("new_number", newNumber);
            numberChanges.computeIfAbsent(account.email, k -> new JsonArray()).add(change);
            line.addProperty("MSISDN", newNumber);
            call.send(200, null);
        }
    }

    /** Signed port-in requests (me/save_signature), by account e-mail: the number to bring over, to its signature. */
    public final Map<String, Map<String, String>> signatures = new ConcurrentHashMap<>();

    /** Port-in requests that change a line's number (mobile_number_portability/change), by account e-mail. */
    public final Map<String, JsonArray> portIns = new ConcurrentHashMap<>();

    /** A number's national digits without the leading 0 or the country code: 0501234567 and +971501234567 give 501234567. */
    static String national(String number) {
        String digits = number == null ? "" : number.replaceAll("\\D", "");
        return digits.startsWith("971") ? digits.substring(3) : digits.replaceFirst("^0+", "");
    }

    private void saveSignature(StandInBackend.Call call, StandInBackend.Account account, String number, String document) throws IOException {
        if (document == null || document.isEmpty()) {
            call.error(400, -400, "Sign first");
        } else {
            signatures.computeIfAbsent(account.email, k -> new ConcurrentHashMap<>()).put(national(number), document);
            call.send(200, null);
        }
    }

    /** Requests that the line's number become the signed number (PortInPart verified it); kept until the other operator lets it go. */
    private void changeToPortedNumber(StandInBackend.Call call, StandInBackend.Account account, String oldNumber, String number, String operator) throws IOException {
        JsonObject line = line(account, oldNumber);
        Map<String, String> signed = signatures.getOrDefault(account.email, Map.of());
        if (line == null) {
            call.error(404, -404, "No such number on this account");
        } else if (!signed.containsKey(national(number))) {
            call.error(400, -400, "The transfer is not signed");
        } else {
            JsonObject request = new JsonObject();
            request.add("old_number", line.get("MSISDN"));
            request.addProperty("external_number", "971" + national(number));
            request.addProperty("operator", Integer.parseInt(operator));
            portIns.computeIfAbsent(account.email, k -> new JsonArray()).add(request);
            call.send(200, null);
        }
    }

    /** Lines given a new SIM as an eSIM (POST me/replace_esim), by account e-mail: the MSISDNs, in order. */
    public final Map<String, JsonArray> esimReplacements = new ConcurrentHashMap<>();

    /** Issues one of the account's lines an eSIM in place of its SIM (lost or not): the profile's activation code to download. */
    private void replaceWithEsim(StandInBackend.Call call, StandInBackend.Account account, String number) throws IOException {
        JsonObject line = line(account, number);
        if (line == null) {
            call.error(404, -404, "No such number on this account");
        } else {
            esimReplacements.computeIfAbsent(account.email, k -> new JsonArray()).add(line.get("MSISDN"));
            line.addProperty("SimType", "2"); // the line goes on on the eSIM, a lost SIM no longer
            line.addProperty("Status", "5");
            JsonObject profile = new JsonObject();
            profile.addProperty("downlaod_profile_link", "LPA:1$smdp.example.com$" + line.get("MSISDN").getAsString());
            call.send(200, profile);
        }
    }

    /** Whether the account's line booked under this code is active (its order in state 5, ACTIVATED): {is_activate}. */
    private void isActivated(StandInBackend.Call call, StandInBackend.Account account, String bookingCode) throws IOException {
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            if (line.has("BookingCode") && line.get("BookingCode").getAsString().equals(bookingCode)) {
                JsonObject status = new JsonObject();
                status.addProperty("is_activate", line.has("Status") && line.get("Status").getAsString().equals("5"));
                call.send(200, status);
                return;
            }
        }
        call.error(404, -404, "No such booking on this account");
    }

    /** Blocks one of the account's lines, a lost SIM from then on; a line blocked already is refused. */
    private void block(StandInBackend.Call call, StandInBackend.Account account, String number) throws IOException {
        JsonObject line = line(account, number);
        if (line == null) {
            call.error(404, -404, "No such number on this account");
        } else if (blockedNumbers.computeIfAbsent(account.email, k -> new JsonArray()).contains(line.get("MSISDN"))) {
            call.error(409, -409, "This SIM is already blocked");
        } else {
            blockedNumbers.get(account.email).add(line.get("MSISDN"));
            line.addProperty("Status", "11"); // a lost SIM until a new one takes its place
            call.send(200, new JsonObject());
        }
    }
}
