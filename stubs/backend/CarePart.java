// Stand-in for the operator gateway's care and content paths: loyalty cashback (profile, tiers, rewards,
// history), the carbon-offset donation, the inbox, the chat token and the name and e-mail given before a chat, help tickets, feedback, survey answers and coverage reports.
package backend;

import chatservice.StandInChatService;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CarePart implements StandInBackend.Part {

    /** pay_for_services: the carbon-offset donation (action_type_id, as the app's ProductType numbers it). */
    static final int DONATION = 15;
    /** The add-on type of the carbon offset (addons service_types). */
    static final int SUSTAINABILITY = 17;

    /** One account's care data. */
    public static final class Care {
        /** The loyalty points; null while the customer is not in the programme. */
        public Integer points;
        /** loyalty/profile's other data as the operator states it: estimatedCashback, accumulatedCashback, eligible, locked, lockedStateReason, ... */
        public final JsonObject loyalty = new JsonObject();
        /** loyalty/tiers: {id, name, minPoints, maxPoints, cashbackPercentage, order, isHighestTier}. */
        public final JsonArray tiers = new JsonArray();
        /** loyalty/cashback/history.json: the cycles, {fromDate, toDate, currentCycle, earnedCashback, items: [...]}. */
        public final JsonArray cashbackCycles = new JsonArray();
        /** The inbox, newest first: {MessageID, Title, Description, body, Date, StatusName (UnSeen, seen, Read), IsPopup, Category}. */
        public final JsonArray inbox = new JsonArray();
        /** me/marketing_offers: the offers shown beside the inbox, {Title, Content, TabName, Buttons, ImageUrl}. */
        public final JsonArray offers = new JsonArray();
        /** me/hlp_tickets: the help tickets the operator holds for the account, {TicketKey, Status (InProgress, Resolved)}. */
        public final JsonArray helpTickets = new JsonArray();
        /** Donations paid (pay_for_services for the carbon offset), their amounts in order. */
        public final List<Float> donations = new ArrayList<>();
        /** customer/save_inquirer_data: the name and e-mail a customer whose line is not active gave before a chat. */
        public final Map<String, String> inquirer = new ConcurrentHashMap<>();
    }

    /** Coverage problems reported (faqs/report_coverage): location_type, problem_description, notes, lat, lng, and who sent it. */
    public final List<Map<String, String>> coverageReports = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Survey answers sent (surveys): email, survey_type (the app's SurveyType number), answer. */
    public final List<Map<String, String>> surveyAnswers = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The boosters on sale (boosters/{number}): {ID, Type, Value, Price, ...}, Type the plan type's name (DATA, VOICE-LCL, VOICE-INT). */
    public final JsonArray boosters = new JsonArray();
    /** The messages of these categories (comma separated; none: every category) with this status (All: any). */
    private static List<JsonObject> messages(Care care, String categories, String status) {
        List<String> wanted = categories == null || categories.isEmpty() ? null : Arrays.asList(categories.split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : care.inbox) {
            JsonObject message = element.getAsJsonObject();
            boolean inCategory = wanted == null || wanted.contains(message.get("Category").getAsString());
            if (inCategory && ("All".equals(status) || message.get("StatusName").getAsString().equalsIgnoreCase(status))) {
                found.add(message);
            }
        }
        return found;
    }

    /** inbox/messages/list: the messages asked for, a page of per_age, grouped by their category. */
    private static JsonObject inboxList(StandInBackend.Call call, Care care) {
        int perPage = Integer.parseInt(call.query.getOrDefault("per_age", "50"));
        int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
        List<JsonObject> found = messages(care, call.query.get("categories"), call.query.getOrDefault("statuses", "All"));
        Map<String, JsonArray> byCategory = new java.util.LinkedHashMap<>();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            byCategory.computeIfAbsent(found.get(i).get("Category").getAsString(), key -> new JsonArray()).add(found.get(i));
        }
        JsonArray lists = new JsonArray();
        for (Map.Entry<String, JsonArray> category : byCategory.entrySet()) {
            JsonObject list = new JsonObject();
            list.addProperty("category_name", category.getKey());
            list.addProperty("category_id", lists.size() + 1);
            list.add("MessagesList", category.getValue());
            lists.add(list);
        }
        JsonObject response = new JsonObject();
        response.add("messages_list", lists);
        return response;
    }

    /** inbox/messages/total: how many messages of the categories asked for have each status asked for. */
    private static JsonObject inboxTotal(StandInBackend.Call call, Care care) {
        JsonArray counts = new JsonArray();
        String[] statuses = call.query.getOrDefault("statuses", "UnSeen").split(",");
        for (int i = 0; i < statuses.length; i++) {
            JsonObject count = new JsonObject();
            count.addProperty("StatusId", i + 1);
            count.addProperty("StatusName", statuses[i]);
            count.addProperty("Count", messages(care, call.query.get("categories"), statuses[i]).size());
            counts.add(count);
        }
        JsonObject total = new JsonObject();
        total.add("status_count", counts);
        return total;
    }

    /** GET shows one message; PUT with an action reads it (markasread), sees it (seen) or deletes it (delete). */
    private static void inboxMessage(StandInBackend.Call call, Care care, int id) throws IOException {
        for (int i = 0; i < care.inbox.size(); i++) {
            JsonObject message = care.inbox.get(i).getAsJsonObject();
            if (message.get("MessageID").getAsInt() != id) {
                continue;
            }
            if (call.method.equals("GET")) {
                call.send(200, message);
                return;
            }
            String action = call.body.getOrDefault("action", "");
            if (action.equals("delete")) {
                care.inbox.remove(i);
            } else if (action.equals("markasread") || action.equals("seen")) {
                message.addProperty("StatusName", action.equals("seen") ? "seen" : "Read");
            } else {
                call.error(400, -400, "Unknown action " + action);
                return;
            }
            call.send(200, new JsonObject());
            return;
        }
        call.error(404, -404, "No message " + id);
    }

    /** The entertainment add-ons (loyalty/entertainments, listed under entertainments): {ID, Type (its name: VOIP, Anghami, ...), Status, Name, PriceDetails}. */
    public final JsonArray entertainments = new JsonArray();
    private final Map<String, Care> cares = new ConcurrentHashMap<>();

    /** The care data of the account with this e-mail. */
    public Care care(String email) {
        return cares.computeIfAbsent(email, key -> new Care());
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        Care care = care(call.account.email);
        if (call.is("GET", "loyalty/profile")) {
            if (care.points == null) {
                call.error(404, -404, "The customer is not in the loyalty programme");
            } else {
                call.send(200, answer(profile(care)));
            }
        } else if (call.is("GET", "loyalty/points")) {
            // The points the customer holds, which a new line's checkout shows; none outside the programme.
            JsonObject points = new JsonObject();
            points.addProperty("points", care.points == null ? 0 : care.points);
            call.send(200, points);
        } else if (call.is("GET", "loyalty/tiers")) {
            call.send(200, answer(care.tiers));
        } else if (call.is("GET", "loyalty/cashback/history.json")) {
            cashbackHistory(call, care);
        } else if (call.is("GET", "loyalty/entertainments")) {
            call.send(200, entertainments(call));
        } else if (call.is("GET", "boosters/[^/]+")) {
            call.send(200, boosters(call));
        } else if (call.is("GET", "inbox/messages/list")) {
            call.send(200, inboxList(call, care));
        } else if (call.is("GET", "inbox/messages/total")) {
            call.send(200, inboxTotal(call, care));
        } else if (call.is("PUT", "inbox/messages/mark_as_read")) {
            for (JsonObject message : messages(care, call.body.get("categories"), "All")) {
                message.addProperty("StatusName", "Read");
            }
            call.send(200, new JsonObject());
        } else if (call.path.matches("inbox/messages/\\d+")) {
            inboxMessage(call, care, Integer.parseInt(call.path.substring("inbox/messages/".length())));
        } else if (call.is("GET", "me/marketing_offers")) {
            JsonObject offers = new JsonObject();
            offers.add("offers", care.offers);
            call.send(200, offers);
        } else if (call.is("GET", "me/hlp_tickets")) {
            JsonObject tickets = new JsonObject();
            tickets.add("list_of_customer_tickets", care.helpTickets);
            call.send(200, tickets);
        } else if (call.is("POST", "faqs/report_coverage")) {
            reportCoverage(call);
        } else if (call.is("POST", "surveys")) {
            if (call.body.getOrDefault("survey_type", "").isEmpty() || call.body.getOrDefault("answer", "").isEmpty()) {
                call.error(400, -400, "Which survey, and what is the answer?");
            } else {
                surveyAnswers.add(new java.util.HashMap<>(call.body));
                call.send(200, new JsonObject());
            }
        } else if (call.is("POST", "customer/save_inquirer_data")) {
            String name = call.body.getOrDefault("name", "").trim();
            String email = call.body.getOrDefault("email", "");
            if (name.isEmpty() || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                call.error(400, -400, "A name and an e-mail address are needed");
            } else {
                care.inquirer.put("name", name);
                care.inquirer.put("email", email);
                call.send(200, new JsonObject());
            }
        } else if (call.is("POST", "securitymanagement/sendbird/generate_token")) {
            chatToken(call);
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(DONATION).equals(call.body.get("action_type_id"))) {
            donate(call, care);
        } else {
            return false;
        }
        return true;
    }

    /** A coverage problem: its place type, what goes wrong and where (a latitude and a longitude). */
    private void reportCoverage(StandInBackend.Call call) throws IOException {
        Map<String, String> report = new java.util.HashMap<>(call.body);
        try {
            Double.parseDouble(report.getOrDefault("lat", ""));
            Double.parseDouble(report.getOrDefault("lng", ""));
        } catch (NumberFormatException e) {
            call.error(400, -400, "Where is the problem?");
            return;
        }
        if (report.getOrDefault("location_type", "").isEmpty() || report.getOrDefault("problem_description", "").isEmpty()) {
            call.error(400, -400, "What is the problem?");
            return;
        }
        report.put("email", call.account.email);
        coverageReports.add(report);
        call.send(200, new JsonObject());
    }

    /**
     * A chat session token from the chat service for the account's chat user, the id the app signs in to chat
     * with: its account id (its device's, until its SIM is active) at the operator's chat domain.
     */
    private static void chatToken(StandInBackend.Call call) throws IOException {
        JsonObject flags = call.account.flowStatusFlags;
        boolean active = flags.has("is_mnp") && !flags.get("is_mnp").getAsBoolean();
        for (String step : new String[] {"is_sim_activated", "is_number_selected", "is_plan_selected", "is_plan_paid"}) {
            active &= flags.has(step) && flags.get(step).getAsBoolean();
        }
        JsonElement user = active ? call.account.profile.get("account_id") : call.device == null ? null : new JsonPrimitive(call.device);
        if (user == null) {
            call.error(403, -403, "The account has no chat user");
            return;
        }
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.HOUR_OF_DAY, 1);
        JsonObject token = new JsonObject();
        token.addProperty("token", StandInChatService.get().issueToken(user.getAsString() + "@telecom.example"));
        token.addProperty("expiry_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(expiry.getTime()));
        call.send(200, token);
    }

    /** The loyalty service's envelope: {data, links, message, success}. */
    private static JsonObject answer(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("links", new JsonArray());
        answer.addProperty("message", "");
        answer.addProperty("success", true);
        return answer;
    }

    /** The profile of the points: the tier they fall in and the points still needed for the next one. */
    private static JsonObject profile(Care care) {
        JsonObject profile = new JsonObject();
        for (String text : new String[] {"identifierType", "identifierValue"}) {
            profile.addProperty(text, "");
        }
        for (String amount : new String[] {"accumulatedCashback", "estimatedCashback", "lastEarnedCashback"}) {
            profile.addProperty(amount, 0);
        }
        profile.addProperty("eligible", true);
        profile.addProperty("locked", false);
        profile.addProperty("currentPoints", care.points);
        for (JsonElement element : care.tiers) {
            JsonObject tier = element.getAsJsonObject();
            boolean highest = tier.get("isHighestTier").getAsBoolean();
            if (care.points >= tier.get("minPoints").getAsInt() && (highest || care.points < tier.get("maxPoints").getAsInt())) {
                profile.add("currentTierId", tier.get("id"));
                profile.add("currentTierName", tier.get("name"));
                profile.add("minTierPoints", tier.get("minPoints"));
                profile.add("maxTierPoints", tier.get("maxPoints"));
                profile.addProperty("highestTier", highest);
                profile.addProperty("pointsTillNextTier", highest ? 0 : tier.get("maxPoints").getAsInt() - care.points);
            }
        }
        for (Map.Entry<String, JsonElement> stated : care.loyalty.entrySet()) {
            profile.add(stated.getKey(), stated.getValue());
        }
        return profile;
    }

    /** The current cycle only (current_cycle=true) or the past ones, a page of limit cycles. */
    private static void cashbackHistory(StandInBackend.Call call, Care care) throws IOException {
        boolean current = Boolean.parseBoolean(call.query.getOrDefault("current_cycle", "false"));
        int page = Integer.parseInt(call.query.getOrDefault("page", "1"));
        int limit = Integer.parseInt(call.query.getOrDefault("limit", "10"));
        JsonArray cycles = new JsonArray();
        for (JsonElement cycle : care.cashbackCycles) {
            boolean isCurrent = cycle.getAsJsonObject().has("currentCycle") && cycle.getAsJsonObject().get("currentCycle").getAsBoolean();
            if (isCurrent == current) {
                cycles.add(cycle);
            }
        }
        JsonArray paged = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(cycles.size(), page * limit); i++) {
            paged.add(cycles.get(i));
        }
        call.send(200, answer(paged));
    }

    /** The add-on types' names (Type) by the numbers the app asks with, as its AddOnType numbers them. */
    private static final Map<String, String> ADDON_TYPES = Map.of("11", "VOIP", "12", "Netflix", "14", "APPLE-WATCH", "15", "Anghami", "17", "SUSTAINABILITY");

    /** The entertainment add-ons of the service types asked for (by number). */
    private JsonObject entertainments(StandInBackend.Call call) {
        List<String> types = new ArrayList<>();
        for (String type : call.query.getOrDefault("service_types", "").split(",")) types.add(ADDON_TYPES.get(type.trim()));
        JsonArray list = new JsonArray();
        for (JsonElement entertainment : entertainments) {
            if (types.contains(entertainment.getAsJsonObject().get("Type").getAsString())) {
                list.add(entertainment);
            }
        }
        JsonObject details = new JsonObject();
        details.add("entertainments", list);
        return details;
    }

    /** The boosters of the plan types asked for (plan_type, their values comma separated). */
    private JsonArray boosters(StandInBackend.Call call) {
        List<String> types = PlansPart.typeNames(call.query.getOrDefault("plan_type", ""));
        JsonArray list = new JsonArray();
        for (JsonElement booster : boosters) {
            if (types.contains(booster.getAsJsonObject().get("Type").getAsString())) {
                list.add(booster);
            }
        }
        return list;
    }

    /**
     * The donation of amount from the wallet (as plans are paid): the account's carbon-offset add-on gets a subscription
     * renewing in a month and its profile counts it as a donor. A card is refused (no card gateway pays here).
     */
    private static void donate(StandInBackend.Call call, Care care) throws IOException {
        float amount = Float.parseFloat(call.body.getOrDefault("amount", "0"));
        JsonObject addon = null;
        for (JsonElement element : call.account.addons) {
            if (String.valueOf(element.getAsJsonObject().get("ID").getAsInt()).equals(call.body.get("plan_ids"))) {
                addon = element.getAsJsonObject();
            }
        }
        if (addon == null || amount <= 0) {
            call.error(400, -400, "Nothing to donate to");
            return;
        }
        if (!PlansPart.charge(call, amount)) {
            return;
        }
        care.donations.add(amount);
        Calendar renewal = Calendar.getInstance();
        renewal.add(Calendar.MONTH, 1);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("ID", care.donations.size());
        subscription.addProperty("Value", amount);
        subscription.addProperty("RenewalDate", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(renewal.getTime()));
        subscription.addProperty("Status", "Active");
        subscription.addProperty("IsAutoRenewable", true);
        addon.getAsJsonArray("Subscriptions").add(subscription);
        call.account.profile.addProperty("has_eco_donation", true);
        call.send(200, new JsonObject());
    }
}
