// Stand-in for the operator's device shop paths (part of the REST gateway stand-in): the catalogue's
// categories, the options of the devices on sale and each account's devices. The app reads these answers
// with its Gson converter, so their keys are the DTOs' field names.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class DevicesPart implements StandInBackend.Part {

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
        } else {
            return false;
        }
        return true;
    }
}
