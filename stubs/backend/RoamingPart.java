// Stand-in for the operator's country, rates and roaming-plan paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Countries with their call, SMS and roaming rates (the same for every account), and per account the roaming
 * plans on offer and bought, and the start dates scheduled for them.
 */
public final class RoamingPart implements StandInBackend.Part {

    /**
     * countries: each {ISO_2Code, ISO_3Code, CountryName, CountryCode}, with roaming: true where roaming works and
     * attributes: [...] naming the offers it is in (countries?attributes=X lists those with X; none by default).
     */
    public final JsonArray countries = new JsonArray();
    /** countries/{ISO3}/rates, by ISO3 code; a country without an entry has no rates (-413). */
    public final Map<String, JsonObject> rates = new ConcurrentHashMap<>();

    /** plans/available_roaming_plans: the passes and packs on sale, each {ID, Name, Type, Validity, Value, Price, SubscriptionID}. */
    public final JsonArray plansOnSale = new JsonArray();
    /** The roaming regions, each {Region: {ID, Name}, Countries: [ISO3...]}. */
    public final JsonArray regions = new JsonArray();
    /** Each account's roaming plans bought (plans/current_roaming_plans), with their SubscriptionID and ActivationDate. */
    private final Map<String, JsonArray> bought = new ConcurrentHashMap<>();

    /** pay_for_services buys roaming (action_type_id, as the app's ProductType numbers it). */
    static final int ROAMING = 2;

    public JsonArray bought(String email) {
        return bought.computeIfAbsent(email, k -> new JsonArray());
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "plans/available_roaming_plans")) {
            JsonObject available = new JsonObject();
            available.add("romaing_plans", plansOnSale);
            available.add("regions", regions);
            call.send(200, available);
        } else if (call.is("GET", "plans/current_roaming_plans")) {
            JsonObject current = new JsonObject();
            current.add("current_plans", bought(call.account.email));
            call.send(200, current);
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(ROAMING).equals(call.body.get("action_type_id"))) {
            buy(call);
        } else if (call.is("POST", "plans/schedule_roamingpass_activation")) {
            schedule(call);
        } else if (call.is("GET", "countries")) {
            String attribute = call.query.get("attributes");
            call.send(200, attribute == null ? countries : countriesWith("attributes", new JsonPrimitive(attribute)));
        } else if (call.is("GET", "countries/international_roaming_countries")) {
            call.send(200, countriesWith("roaming", new JsonPrimitive(true)));
        } else if (call.is("GET", "countries/[^/]+/rates")) {
            JsonObject countryRates = rates.get(call.path.split("/")[1]);
            if (countryRates == null) {
                call.error(404, -413, "No rates for this country");
            } else {
                call.send(200, countryRates);
            }
        } else {
            return false;
        }
        return true;
    }

    /** The countries whose field holds this value, or a list holding it. */
    private JsonArray countriesWith(String field, JsonPrimitive value) {
        JsonArray found = new JsonArray();
        for (JsonElement country : countries) {
            JsonElement held = country.getAsJsonObject().get(field);
            if (held != null && (held.equals(value) || held.isJsonArray() && held.getAsJsonArray().contains(value))) {
                found.add(country);
            }
        }
        return found;
    }

    /** Buys the plan on sale (plan_ids) from the wallet; it is the account's until it is used, not yet started. */
    private void buy(StandInBackend.Call call) throws IOException {
        JsonObject plan = null;
        for (JsonElement onSale : plansOnSale) {
            if (onSale.getAsJsonObject().get("ID").getAsString().equals(call.body.get("plan_ids"))) {
                plan = onSale.getAsJsonObject().deepCopy();
            }
        }
        if (plan == null) {
            call.error(404, -404, "No such roaming plan on sale");
            return;
        }
        if (PlansPart.charge(call, plan.get("Price").getAsFloat())) {
            JsonArray plans = bought(call.account.email);
            if (!plan.has("SubscriptionID")) {
                plan.addProperty("SubscriptionID", 9000 + plans.size());
            }
            plan.addProperty("IsActive", false);
            plans.add(plan);
            call.send(200, PlansPart.breakdown("Wallet", plan.get("Price").getAsFloat()));
        }
    }

    /**
     * Starts a bought pass (service_id, subscription_id) on activation_date (seconds since 1970), or now
     * when no date is sent.
     */
    private void schedule(StandInBackend.Call call) throws IOException {
        for (JsonElement entry : bought(call.account.email)) {
            JsonObject plan = entry.getAsJsonObject();
            if (plan.get("ID").getAsString().equals(call.body.get("service_id"))
                    && plan.get("SubscriptionID").getAsString().equals(call.body.get("subscription_id"))) {
                String date = call.body.get("activation_date");
                long millis = date == null ? System.currentTimeMillis() : Long.parseLong(date) * 1000;
                plan.addProperty("ActivationDate", new java.text.SimpleDateFormat("dd-MM-yyyy HH:mm:ss", java.util.Locale.US).format(new java.util.Date(millis)));
                plan.addProperty("IsActive", date == null);
                call.send(200, null);
                return;
            }
        }
        call.error(404, -404, "No such roaming pass bought");
    }
}
