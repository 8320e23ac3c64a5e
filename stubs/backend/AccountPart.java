// Stand-in for the operator's REST gateway (not to be had here): the account paths of the gateway,
// the customer's lines and SIMs, answered from the signed-in account's state and the request.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

/** The customer's lines: their names, plans, SIM limit, parental controls, usage, VAT and deactivated numbers. */
public final class AccountPart implements StandInBackend.Part {

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        StandInBackend.Account account = call.account;
        if (call.is("PUT", "numbers/update_number_tag_name")) {
            JsonObject line = line(account, call.body.get("number"));
            if (line == null) {
                call.error(404, -404, "No such number on this account");
            } else {
                line.addProperty("TagName", call.body.get("tag_name"));
                call.send(200, null);
            }
        } else if (call.is("GET", "plans/current_plans_raw")) {
            call.send(200, account.currentPlans);
        } else if (call.is("GET", "multisim/existing_unmerged_accounts")) {
            JsonObject details = new JsonObject();
            details.addProperty("account_number", account.profile.get("uid").getAsString());
            details.addProperty("email", account.email);
            call.send(200, details);
        } else {
            return false;
        }
        return true;
    }

    /** The account's line with this number (MSISDN), or null. */
    static JsonObject line(StandInBackend.Account account, String number) {
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            if (line.has("MSISDN") && line.get("MSISDN").getAsString().equals(number)) {
                return line;
            }
        }
        return null;
    }
}
