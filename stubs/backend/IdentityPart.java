// Stand-in for the operator gateway's identity paths: changing the account's e-mail address, the check
// before an ID update for a driver on the way; answered from this part's state and the accounts'.
package backend;

import com.google.gson.JsonArray;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An e-mail change: request_change_email texts the account's number a link with a security code (the
 * code is kept with the e-mail codes, which validate_verification_code checks); update_email takes the
 * new address with that code, once. An ID update first asks for drivers booked to a number (deliveries/pending).
 */
public final class IdentityPart implements StandInBackend.Part {
    private final StandInBackend.State state;

    IdentityPart(StandInBackend.State state) {
        this.state = state;
    }

    /** The security code last texted to each account (by its first e-mail) for an e-mail change. */
    public final Map<String, String> changeEmailCodes = new ConcurrentHashMap<>();

    /** Drivers booked to verify an ID (deliveries/pending), by the number they were booked for; none unless set. */
    public final Map<String, JsonArray> pendingDeliveries = new ConcurrentHashMap<>();

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("POST", "securitymanagement/request_change_email")) {
            String code = UUID.randomUUID().toString();
            changeEmailCodes.put(call.account.email, code);
            state.emailCodes.put(code, currentEmail(call.account));
            call.send(200, null);
        } else if (call.is("PUT", "securitymanagement/update_email")) {
            updateEmail(call);
        } else if (call.is("GET", "deliveries/pending")) {
            call.send(200, pendingDeliveries.getOrDefault(String.valueOf(call.query.get("number")), new JsonArray()));
        } else {
            return false;
        }
        return true;
    }

    /** -7076: the code is not this account's; -566: another account has the address. */
    private void updateEmail(StandInBackend.Call call) throws IOException {
        String code = call.body.get("code");
        String email = call.body.get("email");
        String current = currentEmail(call.account);
        if (code == null || !current.equals(state.emailCodes.get(code))) {
            call.error(400, -7076, "This link is not valid");
        } else if (email == null || state.accounts.containsKey(email)) {
            call.error(409, -566, "This e-mail is already in use");
        } else {
            state.emailCodes.remove(code);
            call.account.profile.addProperty("email_address", email);
            // Sign-in now finds the account under its new address only.
            state.accounts.remove(current);
            state.accounts.put(email, call.account);
            call.send(200, null);
        }
    }

    private static String currentEmail(StandInBackend.Account account) {
        return account.profile.get("email_address").getAsString();
    }
}
