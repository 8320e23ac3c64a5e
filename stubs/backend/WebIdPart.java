// Stand-in for the operator gateway's video identification paths (webid/call, webid/status): the call each customer
// (a guest by session) books with the video identification service, which the service's agent ends with a status.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class WebIdPart implements StandInBackend.Part {

    /** The queue of the service's agents that sign-up calls go to. */
    public String queue = "signup";
    /** The calls booked (webid/call), by e-mail or guest session: {queue, action_id, name, status_id}. */
    public final Map<String, JsonObject> calls = new ConcurrentHashMap<>();
    /** How many of the next webid/status requests are answered 204, with no body. */
    public int emptyAnswers;

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        String customer = call.account != null ? call.account.email : String.valueOf(call.session);
        if (call.is("GET", "webid/call")) {
            JsonObject booked = new JsonObject();
            booked.addProperty("queue", queue);
            booked.addProperty("action_id", "VV" + Math.abs(customer.hashCode()) + "-" + System.nanoTime());
            booked.addProperty("name", call.account != null && call.account.profile.has("first_name")
                    ? call.account.profile.get("first_name").getAsString() : customer);
            call.send(200, booked.deepCopy());
            // Not initiated (0) until the agent ends the call.
            booked.addProperty("status_id", "0");
            calls.put(customer, booked);
        } else if (call.is("GET", "webid/status") && emptyAnswers > 0) {
            emptyAnswers--;
            call.send(204, null);
        } else if (call.is("GET", "webid/status")) {
            JsonObject booked = calls.get(customer);
            JsonObject status = new JsonObject();
            status.addProperty("status_id", booked == null ? "0" : booked.get("status_id").getAsString());
            call.send(200, status);
        } else {
            return false;
        }
        return true;
    }

    /** The agent ends the call of this action id with a status (2 verified, 1 technical failure, 3 blacklisted, 4 suspicious, 5 expired). */
    public void end(String actionId, int status) {
        for (JsonObject booked : calls.values()) {
            if (booked.get("action_id").getAsString().equals(actionId)) {
                booked.addProperty("status_id", String.valueOf(status));
                return;
            }
        }
        throw new IllegalArgumentException("No call " + actionId);
    }
}
