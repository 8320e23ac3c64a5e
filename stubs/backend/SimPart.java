// Stand-in for the operator gateway's SIM paths: delivery of a SIM, activation, eSIM, lost or
// replaced SIMs, extra SIMs and merged accounts, and number change; answered from this part's state.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SimPart implements StandInBackend.Part {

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

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        return false;
    }
}
