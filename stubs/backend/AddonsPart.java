// Stand-in for the operator's add-on and value-added-service paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/**
 * The value-added services described for every account (cms/vas_services) and the account's own
 * add-ons (addons, kept on the account): each add-on's first subscription says whether the account
 * has it. Cancelling an active subscription schedules it to end at its renewal. A service set up on
 * its partner's page links that page, for the subscription, once it is active (RedirectURL).
 */
public final class AddonsPart implements StandInBackend.Part {

    /** What pay_for_services sells here (action_type_id), as the app's ProductType numbers them: add-ons of each kind. */
    static final java.util.List<String> ADDON_CHANNELS = java.util.Arrays.asList("6", "12", "16", "21", "22");

    /** The services the add-ons are, each {ID, name, image, main_description, ...} as cms/vas_services lists them. */
    public final JsonArray vasServices = new JsonArray();
    /** The internet-calling apps (cms/voip_apps), each {key, title, icon}. */
    public final JsonArray voipApps = new JsonArray();
    /** The partner's set-up page of each service set up there, by add-on id. */
    private final java.util.Map<String, String> setupPages = new java.util.concurrent.ConcurrentHashMap<>();

    /** Describes a service for the add-on with this id. */
    public void describe(int id, String name) {
        JsonObject service = new JsonObject();
        service.addProperty("ID", id);
        service.addProperty("name", name);
        // An image the app holds, so that the device needs no network to show it.
        service.addProperty("image", "android.resource://com.dalnevan.uae/drawable/ic_payment_wallet");
        service.addProperty("main_description", name);
        service.addProperty("main_background_color", "#E10A0A");
        service.addProperty("main_cta_title", name);
        service.addProperty("faq_slug", "add-ons");
        service.addProperty("hide_activation_cta", false);
        vasServices.add(service);
    }

    /** Has the described service with this id set up on its partner's page once active, in the app (not a browser). */
    public void setUpAt(int id, String page) {
        for (JsonElement service : vasServices) {
            if (service.getAsJsonObject().get("ID").getAsInt() == id) {
                service.getAsJsonObject().add("setup_details", com.google.gson.JsonParser.parseString("{active: {open_in_browser: false, cta_title: 'Set up'}}"));
            }
        }
        setupPages.put(String.valueOf(id), page);
    }

    /** Gives the account an add-on of this type (null: a value-added service) whose first subscription has this status and monthly price. */
    public static JsonObject addon(StandInBackend.Account account, String type, int id, int subscriptionId, String status, float price) {
        JsonObject priceDetails = new JsonObject();
        priceDetails.addProperty("Price", price);
        priceDetails.addProperty("OriginalPrice", price);
        priceDetails.addProperty("OriginalPriceVATExc", price / 1.05);
        priceDetails.addProperty("VATPercentage", 0.05);
        JsonObject subscription = new JsonObject();
        subscription.addProperty("ID", subscriptionId);
        subscription.addProperty("Status", status);
        subscription.add("PriceDetails", priceDetails);
        subscription.addProperty("IsAutoRenewable", true);
        subscription.addProperty("Validity", 30);
        JsonArray subscriptions = new JsonArray();
        subscriptions.add(subscription);
        JsonObject addon = new JsonObject();
        addon.addProperty("ID", id);
        addon.addProperty("Type", type);
        addon.add("Subscriptions", subscriptions);
        account.addons.add(addon);
        return subscription;
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "cms/voip_apps")) {
            call.send(200, voipApps);
        } else if (call.is("GET", "cms/vas_services")) {
            JsonObject response = new JsonObject();
            response.add("vas_services", vasServices);
            call.send(200, response);
        } else if (call.is("DELETE", "addons/subscribe")) {
            JsonObject subscription = subscription(call.account, call.query.get("id"), call.query.get("subscription_id"));
            if (subscription == null) {
                call.error(404, -404, "No such add-on subscription");
            } else if (!"Active".equals(subscription.get("Status").getAsString())) {
                call.error(409, -409, "This add-on is not active");
            } else {
                subscription.addProperty("Status", "ScheduleToTerminate");
                call.send(200, null);
            }
        } else if (call.is("POST", "payments/pay_for_services") && ADDON_CHANNELS.contains(call.body.get("action_type_id"))) {
            subscribe(call);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Subscribes to the add-on (plan_ids) on its subscription (subscription_id) that is on offer (its
     * price is charged to the wallet) or about to end, then it is active.
     */
    private void subscribe(StandInBackend.Call call) throws IOException {
        JsonObject subscription = subscription(call.account, call.body.get("plan_ids"), call.body.get("subscription_id"));
        if (subscription == null) {
            call.error(404, -404, "No such add-on subscription");
            return;
        }
        String status = subscription.get("Status").getAsString();
        if (!status.equals("Available") && !status.equals("ScheduleToTerminate")) {
            call.error(409, -409, "This add-on cannot be subscribed to");
            return;
        }
        // One about to end is paid up to its renewal: taking it back charges nothing.
        float price = status.equals("Available") ? subscription.getAsJsonObject("PriceDetails").get("Price").getAsFloat() : 0;
        if (PlansPart.charge(call, price)) {
            subscription.addProperty("Status", "Active");
            // The one-country add-ons are for the country chosen (country_code, ISO3).
            if (call.body.get("country_code") != null) subscription.addProperty("CountryCode", call.body.get("country_code"));
            String page = setupPages.get(call.body.get("plan_ids"));
            if (page != null) subscription.addProperty("RedirectURL", page + "?subscription=" + call.body.get("subscription_id"));
            call.send(200, PlansPart.breakdown("Wallet", price));
        }
    }

    /** The account's subscription with this id to the add-on with this id, or null. */
    public static JsonObject subscription(StandInBackend.Account account, String addonId, String subscriptionId) {
        for (JsonElement addon : account.addons) {
            if (!addon.getAsJsonObject().get("ID").getAsString().equals(addonId)) continue;
            for (JsonElement subscription : addon.getAsJsonObject().getAsJsonArray("Subscriptions")) {
                if (subscription.getAsJsonObject().get("ID").getAsString().equals(subscriptionId)) {
                    return subscription.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
