// Stand-in for the operator's credit and data sharing paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per account, what it may share of its data (bytes) and credit (AED) until renewal, and with whom it shared;
 * the numbers on the operator's network that can receive a share.
 */
public final class SharingPart implements StandInBackend.Part {

    /** One account's allowance of one kind: the most it may share and how often, and the shares made. */
    public static final class Allowance {
        public long maximumAmount;
        /** -1: no limit on the number of shares. */
        public int maximumShares = -1;
        /** The shares made, oldest first: {MSISDN, Name, Amount, DateTime}. */
        public final JsonArray history = new JsonArray();

        public long shared() {
            long shared = 0;
            for (JsonElement share : history) {
                shared += share.getAsJsonObject().get("Amount").getAsLong();
            }
            return shared;
        }

        int sharesLeft() {
            return maximumShares < 0 ? -1 : Math.max(0, maximumShares - history.size());
        }
    }

    /** What pay_for_services sells here (action_type_id), as the app's ProductType numbers it. */
    static final int CREDIT_SHARING = 10;

    /** The numbers on the operator's network (numbers/is_valid). */
    public final Set<String> subscribers = ConcurrentHashMap.newKeySet();
    private final Map<String, Allowance> data = new ConcurrentHashMap<>();
    private final Map<String, Allowance> credit = new ConcurrentHashMap<>();

    public Allowance data(String email) {
        return data.computeIfAbsent(email, k -> new Allowance());
    }

    public Allowance credit(String email) {
        return credit.computeIfAbsent(email, k -> new Allowance());
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        String email = call.account.email;
        if (call.is("GET", "numbers/is_valid")) {
            JsonObject validation = new JsonObject();
            validation.addProperty("is_valid", subscribers.contains(String.valueOf(call.query.get("number"))));
            call.send(200, validation);
        } else if (call.is("GET", "me/data_sharing")) {
            call.send(200, details(data(email)));
        } else if (call.is("GET", "me/credit_sharing")) {
            call.send(200, details(credit(email)));
        } else if (call.is("GET", "me/data_sharing_history")) {
            JsonObject history = new JsonObject();
            history.add("history", data(email).history);
            call.send(200, history);
        } else if (call.is("GET", "boosters/[^/]+/low_balance_levels")) {
            // No line here runs low on data, so data shares are never held back for a boost.
            call.send(200, com.google.gson.JsonParser.parseString(
                    "{\"service_types_low_balance_levels\": [{\"LowBalanceReached\": false, \"ServiceType\": \"DATA\"}]}"));
        } else if (call.is("POST", "payments/share")) {
            JsonObject plan = share(call, data(email), call.body.get("receiver_number"), Long.parseLong(call.body.get("amount_to_share")), "DATA");
            if (plan != null) {
                JsonObject answer = new JsonObject();
                answer.add("sharing_plan_details", plan);
                call.send(200, answer);
            }
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(CREDIT_SHARING).equals(call.body.get("action_type_id"))) {
            // Credit shared from the wallet: paid like a service, its recipient and amount in the order.
            JsonObject plan = share(call, credit(email), call.body.get("recepient_msisdn"), (long) Float.parseFloat(call.body.get("amount_to_share")), null);
            if (plan != null) {
                JsonObject answer = PlansPart.breakdown("Wallet", plan.get("Amount").getAsFloat());
                answer.add("sharing_credit_details", plan);
                call.send(200, answer);
            }
        } else {
            return false;
        }
        return true;
    }

    /** me/data_sharing, me/credit_sharing: the allowance as the app reads it (DataSharingDetails). */
    private static JsonObject details(Allowance allowance) {
        JsonObject details = new JsonObject();
        details.addProperty("available_amount_to_share", allowance.maximumAmount - allowance.shared());
        details.addProperty("available_number_of_shares", allowance.sharesLeft());
        details.addProperty("maximum_amount_to_share", allowance.maximumAmount);
        details.addProperty("maximum_number_of_shares", allowance.maximumShares);
        details.addProperty("shared_amount", allowance.shared());
        details.add("family_accounts", new JsonArray());
        details.add("history", allowance.history);
        return details;
    }

    /**
     * Shares an amount with a number on the network, within what is left of the allowance (credit is paid from
     * the wallet); returns the allowance after it as sharing details, or null once it has answered a refusal.
     */
    private JsonObject share(StandInBackend.Call call, Allowance allowance, String receiver, long amount, String serviceType) throws IOException {
        if (receiver == null || !subscribers.contains(receiver)) {
            call.error(400, -8101, "This number can't receive a share");
            return null;
        }
        if (allowance.sharesLeft() == 0 || amount <= 0 || amount > allowance.maximumAmount - allowance.shared()) {
            call.error(400, -8102, "This is more than is left to share");
            return null;
        }
        if (serviceType == null && !PlansPart.charge(call, amount)) {
            return null;
        }
        JsonObject share = new JsonObject();
        share.addProperty("MSISDN", receiver);
        share.addProperty("Amount", amount);
        share.addProperty("DateTime", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        allowance.history.add(share);
        JsonObject plan = new JsonObject();
        plan.addProperty("Amount", amount);
        plan.addProperty("AvailableAmountToShare", allowance.maximumAmount - allowance.shared());
        plan.addProperty("AvailableNumberOfShares", allowance.sharesLeft());
        plan.addProperty("MSISDN", receiver);
        plan.addProperty("MaximumAmountToShare", allowance.maximumAmount);
        plan.addProperty("MaximumNumberOfShares", allowance.maximumShares);
        plan.addProperty("ServiceType", serviceType);
        plan.addProperty("SharedAmount", allowance.shared());
        return plan;
    }
}
