// Stand-in for the operator's usage paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What each line used, one record a use, and the summaries asked for: usage/summary adds up a line's records of
 * each type (the app's usage category wire names: DATA, VOICE-LCL, SMS-INT, DATA-ROM, ...) between its from and
 * to (epoch seconds); usage/chart_details gives one type's total, and usage/details its records on page 1 (data
 * records under "Others", as a use names no app). A line is named by its number or, as the details ask, its
 * account number.
 */
public final class UsagePart implements StandInBackend.Part {

    /** One use: its type, when (epoch seconds) and how much (bytes, milliseconds or messages, as the app reads them). */
    public static final class Use {
        final String type;
        final long at;
        final double amount;

        public Use(String type, long at, double amount) {
            this.type = type;
            this.at = at;
            this.amount = amount;
        }
    }

    /** The uses, by the line's number (MSISDN). */
    private final Map<String, List<Use>> uses = new ConcurrentHashMap<>();
    /** The summaries asked for, oldest first: {account_number, from, to}. */
    public final JsonArray summariesAsked = new JsonArray();

    public List<Use> uses(String msisdn) {
        return uses.computeIfAbsent(msisdn, k -> new CopyOnWriteArrayList<>());
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (!call.is("GET", "usage/(summary|chart_details|details)")) return false;
        String number = line(call.account, call.query.get("account_number"));
        if (number == null) {
            call.error(404, 404, "No such line on this account");
            return true;
        }
        long from = Long.parseLong(call.query.get("from"));
        long to = Long.parseLong(call.query.get("to"));
        if (!call.path.equals("usage/summary")) {
            JsonObject entry = entry(number, call.query.get("type"), from, to);
            JsonArray details = new JsonArray();
            for (int i = 0; call.path.equals("usage/details") && "1".equals(call.query.get("page")) && i < entry.getAsJsonArray("CHART").size(); i++) {
                JsonObject point = entry.getAsJsonArray("CHART").get(i).getAsJsonObject();
                JsonObject record = new JsonObject();
                record.addProperty("DATETIME", Long.parseLong(point.get("Key").getAsString()));
                record.add("USAGE", point.get("Value"));
                record.addProperty("TYPE", "Others");
                details.add(record);
            }
            entry.add("DETAILS", details);
            call.send(200, entry);
            return true;
        }
        JsonObject asked = new JsonObject();
        asked.addProperty("account_number", number);
        asked.addProperty("from", from);
        asked.addProperty("to", to);
        summariesAsked.add(asked);

        JsonObject usage = new JsonObject();
        usage.addProperty("LAST_UPDATE", System.currentTimeMillis() / 1000);
        usage.addProperty("FROM", from);
        usage.addProperty("to", to);
        usage.add("DATA", kinds(number, from, to, "LOCAL", "DATA"));
        usage.add("CALLS", kinds(number, from, to, "LOCAL", "VOICE-LCL", "INTERNATIONAL", "VOICE-INT"));
        usage.add("SMS", kinds(number, from, to, "LOCAL", "SMS-LCL", "INTERNATIONAL", "SMS-INT"));
        usage.add("ROAMING", kinds(number, from, to, "DATA", "DATA-ROM", "CALLS", "VOICE-ROM", "SMS", "SMS-ROM"));
        call.send(200, usage);
        return true;
    }

    /** The number (MSISDN) of the account's line this number or account number names; null if none. */
    private static String line(StandInBackend.Account account, String key) {
        for (JsonElement line : account.numbers) {
            String number = line.getAsJsonObject().get("MSISDN").getAsString();
            if (String.valueOf(key).equals(number) || String.valueOf(key).equals(line.getAsJsonObject().get("account_number").getAsString())) return number;
        }
        return null;
    }

    /** {key: entry} for each pair of key and usage type given. */
    private JsonObject kinds(String number, long from, long to, String... keysAndTypes) {
        JsonObject kinds = new JsonObject();
        for (int i = 0; i < keysAndTypes.length; i += 2) {
            kinds.add(keysAndTypes[i], entry(number, keysAndTypes[i + 1], from, to));
        }
        return kinds;
    }

    /** The line's total of one type between from and to, with one chart point a use. */
    private JsonObject entry(String number, String type, long from, long to) {
        double total = 0;
        JsonArray chart = new JsonArray();
        for (Use use : uses(number)) {
            if (!use.type.equals(type) || use.at < from || use.at > to) continue;
            total += use.amount;
            JsonObject point = new JsonObject();
            point.addProperty("Key", String.valueOf(use.at));
            point.addProperty("Value", use.amount);
            chart.add(point);
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("TYPE", type);
        entry.addProperty("TOTAL", total);
        entry.addProperty("PERCENTAGE", 0);
        entry.add("CHART", chart);
        return entry;
    }
}
