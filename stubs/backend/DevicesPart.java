// Stand-in for the operator's device shop paths (part of the REST gateway stand-in): the catalogue's
// categories, the options of the devices on sale, each account's devices and a device bought (one of
// PlansPart's BroadbandDevice plans). The app reads these answers with its Gson converter, so their keys
// are the DTOs' field names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DevicesPart implements StandInBackend.Part {

    /** What pay_for_services sells here (action_type_id), as the app's ProductType numbers it. */
    static final int DEVICE = 20;
    /** The order status of a device just paid for, as the gateway numbers it. */
    static final int PAID = 1;

    private final StandInBackend backend;

    DevicesPart(StandInBackend backend) {
        this.backend = backend;
    }

    /** The catalogue's categories: {title, image, cta, category, label, brands: [{title, image}]}. */
    public final JsonArray categories = new JsonArray();
    /** The options of the devices on sale: {category, features, options}. */
    public final JsonArray options = new JsonArray();
    /** Each account's devices (by e-mail): {id, deviceName, deviceCategory, status, statusName, ...}. */
    private final Map<String, JsonArray> devices = new ConcurrentHashMap<>();

    /** The devices of the account with this e-mail, none at first. */
    public JsonArray devices(String email) {
        return devices.computeIfAbsent(email, k -> new JsonArray());
    }

    /** Adds a category of the catalogue with one brand. */
    public void addCategory(String category, String label, String cta, String brand) {
        JsonObject item = new JsonObject();
        item.addProperty("title", label);
        item.addProperty("image", "");
        item.addProperty("cta", cta);
        item.addProperty("category", category);
        item.addProperty("label", label);
        JsonObject brandItem = new JsonObject();
        brandItem.addProperty("title", brand);
        brandItem.addProperty("image", "");
        JsonArray brands = new JsonArray();
        brands.add(brandItem);
        item.add("brands", brands);
        categories.add(item);
    }

    /** Sells a phone with the plan it comes on: a BroadbandDevice plan of the catalogue, of this category. */
    public void sell(int planId, String category, String brand, String name, String colour, String storage, float price) {
        PlansPart plans = backend.part(PlansPart.class);
        plans.sell(planId, "BroadbandDevice", 0, price);
        plans.plans.get(planId).addProperty("Name", name);
        plans.plans.get(planId).addProperty("Validity", "30");
        JsonObject details = new JsonObject();
        details.addProperty("Category", category);
        details.addProperty("DeviceBrand", brand);
        details.addProperty("Name", name);
        details.addProperty("Colour", colour);
        details.addProperty("Storage", storage);
        plans.plans.get(planId).add("ExtraDetails", details);
    }

    /** Gives the account a device of this category, with the order status code and name the gateway uses. */
    public JsonObject addDevice(String email, String category, String name, int status, String statusName) {
        JsonArray owned = devices(email);
        JsonObject device = new JsonObject();
        device.addProperty("id", 500 + owned.size());
        device.addProperty("deviceName", name);
        device.addProperty("deviceCategory", category);
        device.addProperty("imageBaseURL", "");
        device.addProperty("images", "");
        device.addProperty("status", status);
        device.addProperty("statusName", statusName);
        owned.add(device);
        return device;
    }

    /** The phone of the plan paid for (plan_ids) is paid from the wallet, then the account's, its order paid. */
    private void buy(StandInBackend.Call call) throws IOException {
        JsonObject plan = backend.part(PlansPart.class).plans.get(Integer.parseInt(call.body.getOrDefault("plan_ids", "0")));
        if (plan == null || !plan.has("ExtraDetails")) {
            call.error(404, -404, "No such device");
        } else if (PlansPart.charge(call, plan.get("Price").getAsFloat())) {
            JsonObject details = plan.getAsJsonObject("ExtraDetails");
            addDevice(call.account.email, details.get("Category").getAsString(), details.get("Name").getAsString(), PAID, "Paid");
            call.send(200, PlansPart.breakdown("Wallet", plan.get("Price").getAsFloat()));
        }
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "devices/categories")) {
            JsonObject answer = new JsonObject();
            answer.add("deviceCategories", categories);
            call.send(200, answer);
        } else if (call.is("GET", "devices/current")) {
            JsonObject answer = new JsonObject();
            answer.add("currentDevices", devices(call.account.email));
            call.send(200, answer);
        } else if (call.is("GET", "devices/options")) {
            call.send(200, options);
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(DEVICE).equals(call.body.get("action_type_id"))) {
            buy(call);
        } else {
            return false;
        }
        return true;
    }
}
