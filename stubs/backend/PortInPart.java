// Stand-in for the operator gateway's number porting paths: numbers of the other operators that may move here,
// and the port-in requests made for them (each held under a temporary number until the port completes).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public final class PortInPart implements StandInBackend.Part {

    /** Numbers of other operators that may be ported in (last nine digits), to their operator: 1 du, 2 Etisalat. */
    public final Map<String, Integer> portableNumbers = new ConcurrentHashMap<>();
    /** Port-in requests by the number being ported (last nine digits): that number's line, the temporary one in its MNPDetails. */
    public final Map<String, JsonObject> requests = new ConcurrentHashMap<>();
    /** The session each port-in request was made in, by the number being ported. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    private final AtomicInteger nextTemporary = new AtomicInteger(580000001);

    static String key(String number) {
        String digits = String.valueOf(number).replaceAll("\\D", "");
        return digits.length() > 9 ? digits.substring(digits.length() - 9) : digits;
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("POST", "mobile_number_portability/verify")) {
            Integer operator = portableNumbers.get(key(call.body.get("external_number")));
            if (operator == null) {
                call.error(404, -404, "This number cannot be transferred");
            } else if (!String.valueOf(operator).equals(call.body.get("operator"))) {
                call.error(400, -400, "This number belongs to another operator");
            } else {
                call.send(200, null);
            }
        } else if (call.is("POST", "mobile_number_portability/reserve_without_temp")) {
            reserve(call);
        } else {
            return false;
        }
        return true;
    }

    /**
     * Holds a temporary number for the number to be ported in, or hands back the one already held; an account's
     * line that is waiting for this number has its request sent again (a new pending status).
     */
    private void reserve(StandInBackend.Call call) throws IOException {
        String number = key(call.body.get("number"));
        Integer operator = portableNumbers.get(number);
        if (operator == null || !String.valueOf(operator).equals(call.body.get("operator"))) {
            call.error(400, -400, "This number cannot be transferred from this operator");
            return;
        }
        JsonObject line = call.account == null ? null : lineWaitingFor(call.account, number);
        if (line != null) {
            JsonObject pending = new JsonObject();
            pending.addProperty("Status", "1");
            pending.addProperty("DateTime", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(new Date()));
            line.getAsJsonObject("MNPDetails").getAsJsonArray("Statuses").add(pending);
            call.send(200, line);
            return;
        }
        JsonObject request = requests.computeIfAbsent(number, n -> {
            // The line carries the number being ported in; its MNPDetails the temporary number it uses meanwhile.
            JsonObject details = new JsonObject();
            details.addProperty("MSISDN", "971" + n);
            JsonObject mnp = new JsonObject();
            mnp.addProperty("MSISDN", "971" + nextTemporary.getAndIncrement());
            mnp.addProperty("OperatorId", operator);
            mnp.add("Statuses", new JsonArray());
            details.add("MNPDetails", mnp);
            return details;
        });
        sessions.put(number, String.valueOf(call.session));
        call.send(200, request);
    }

    /** Gives up the port-in of this number made in this session; false when there is none. */
    boolean release(String number, String session) {
        String key = key(number);
        if (!String.valueOf(session).equals(sessions.get(key))) {
            return false;
        }
        sessions.remove(key);
        requests.remove(key);
        return true;
    }

    /** The account's line whose port-in is for this number (last nine digits), or null. */
    private static JsonObject lineWaitingFor(StandInBackend.Account account, String number) {
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            if (line.has("MNPDetails") && line.has("MSISDN") && key(line.get("MSISDN").getAsString()).equals(number)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }
}
