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

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "countries")) {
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
}
