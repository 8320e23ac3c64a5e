// Stand-in for the operator gateway's identity paths: changing the account's e-mail address, the checks
// before an ID update (biometrics on file, security questions), the ID update's status and the requests it
// sends UAE PASS for the customer's ID; answered from this part's state and the accounts'. A driver on the
// way (deliveries/pending) is SimPart's delivery.
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * An e-mail change: request_change_email texts the account's number a link with a security code (the
 * code is kept with the e-mail codes, which validate_verification_code checks); update_email takes the
 * new address with that code, once. An ID update first asks for drivers booked to a number
 * (deliveries/pending, SimPart) and whether the ID authority holds the customer's biometrics (me/biometric); with them,
 * the customer answers security questions (me/security_questions) on the ID on file. Renewing the ID with
 * UAE PASS, the app asks for the customer's ID to be shared (belmetra/request_presentation): the update is
 * then initiated, and UAE PASS's answer (a test's sharedFromUaePass) completes or rejects it. Before an eSIM
 * with UAE PASS is signed for, check_eligibility checks the ID number sent is the account's own.
 */
public final class IdentityPart implements StandInBackend.Part {
    private final StandInBackend.State state;

    IdentityPart(StandInBackend.State state) {
        this.state = state;
    }

    /** The security code last texted to each account (by its first e-mail) for an e-mail change. */
    public final Map<String, String> changeEmailCodes = new ConcurrentHashMap<>();

    /** The accounts (by first e-mail) whose biometrics the ID authority holds. */
    public final Set<String> biometricsOnFile = ConcurrentHashMap.newKeySet();
    /** Each account's ID on file (by first e-mail): its Emirates ID number and birth date (dd.MM.yyyy). */
    public final Map<String, String[]> idsOnFile = new ConcurrentHashMap<>();

    /** Wrong answers to the security questions in a row, by first e-mail; the third blocks the ID update for a day. */
    public final Map<String, Integer> wrongAnswers = new ConcurrentHashMap<>();

    /** Each account's ID update status (me/id_update_status status_id), by first e-mail; none while no update is under way. */
    public final Map<String, Integer> idUpdateStatus = new ConcurrentHashMap<>();
    /** The requests sent to UAE PASS for an ID, by their id: the account's first e-mail, the process id and the account numbers sent. */
    public final Map<String, String[]> presentationRequests = new ConcurrentHashMap<>();

    /** The tokens UAE PASS's sign-in has issued (a test gives them, as UAE PASS would); belmetra/verify_token knows these only. */
    public final Set<String> uaePassTokens = ConcurrentHashMap.newKeySet();
    /** The codes UAE PASS's sign-in has handed out (a test gives them, as UAE PASS would), each with the e-mail of the customer who signed in. */
    public final Map<String, String> uaePassCodes = new ConcurrentHashMap<>();
    /** The e-mail of the customer each token from UAE PASS's token endpoint was issued to. */
    private final Map<String, String> tokenEmails = new ConcurrentHashMap<>();

    /**
     * UAE PASS's own token endpoint (idshub/token, with no session): a code it handed out, once, for a new token
     * that belmetra/verify_token and belmetra/login then know (400 invalid_grant for another code); and its profile
     * endpoint (idshub/userinfo), for such a token.
     */
    boolean serveUaePass(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "idshub/userinfo")) {
            // The profile of the customer the Bearer token was issued to: their e-mail and Emirates ID number.
            String auth = String.valueOf(call.header("Authorization"));
            StandInBackend.Account account = state.accounts.get(String.valueOf(tokenEmails.get(auth.substring(auth.indexOf(' ') + 1))));
            JsonObject profile = new JsonObject();
            if (account == null) {
                profile.addProperty("error", "invalid_token");
                call.send(401, profile);
                return true;
            }
            profile.addProperty("email", account.email);
            profile.add("idn", account.profile.get("customer_id"));
            call.send(200, profile);
            return true;
        }
        if (!call.is("POST", "idshub/token")) {
            return false;
        }
        String email = "authorization_code".equals(call.body.get("grant_type")) ? uaePassCodes.remove(String.valueOf(call.body.get("code"))) : null;
        JsonObject answer = new JsonObject();
        if (email == null) {
            answer.addProperty("error", "invalid_grant");
            call.send(400, answer);
            return true;
        }
        String token = "uaepass-" + UUID.randomUUID();
        uaePassTokens.add(token);
        tokenEmails.put(token, email);
        answer.addProperty("access_token", token);
        answer.addProperty("token_type", "Bearer");
        answer.addProperty("expires_in", 3600);
        call.send(200, answer);
        return true;
    }

    /**
     * Serves, for a guest signing up too: belmetra/verify_token (-401 for a token UAE PASS did not issue); the
     * location check before a UAE PASS sign-in (check_location: valid for a place in the UAE); and belmetra/login,
     * which signs in to the account of the e-mail UAE PASS gave (else of the customer its token was issued to) with a
     * token it issued (-401 for another token, -1 for an e-mail with no account).
     */
    boolean serveGuest(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "securitymanagement/check_location")) {
            double lat = Double.parseDouble(call.query.getOrDefault("lat", "0"));
            double lng = Double.parseDouble(call.query.getOrDefault("lng", "0"));
            JsonObject check = new JsonObject();
            check.addProperty("is_valid", lat > 22.5 && lat < 26.5 && lng > 51 && lng < 56.5);
            call.send(200, check);
            return true;
        }
        boolean login = call.is("POST", "securitymanagement/belmetra/login");
        if (!login && !call.is("POST", "securitymanagement/belmetra/verify_token")) {
            return false;
        }
        String token = String.valueOf(call.body.get("token"));
        StandInBackend.Account account = state.accounts.get(String.valueOf(call.body.getOrDefault("email", tokenEmails.get(token))));
        if (!uaePassTokens.contains(token)) {
            call.error(401, -401, "This UAE PASS sign-in is not valid");
        } else if (!login) {
            call.send(200, null);
        } else if (account == null) {
            call.error(401, -1, "No account has this e-mail");
        } else {
            String sessionId = UUID.randomUUID().toString();
            state.sessions.put(sessionId, account);
            call.send(200, StandInBackend.loginResponse(sessionId, account));
        }
        return true;
    }

    /** UAE PASS's answer to a request: the customer shared the ID (the update completes) or turned it down (it is rejected). */
    public void sharedFromUaePass(String requestId, boolean shared) {
        idUpdateStatus.put(presentationRequests.get(requestId)[0], shared ? 4 : 3);
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (serveGuest(call)) {
            // Served above.
        } else if (call.is("POST", "securitymanagement/request_change_email")) {
            String code = UUID.randomUUID().toString();
            changeEmailCodes.put(call.account.email, code);
            state.emailCodes.put(code, currentEmail(call.account));
            call.send(200, null);
        } else if (call.is("PUT", "securitymanagement/update_email")) {
            updateEmail(call);
        } else if (call.is("GET", "me/biometric")) {
            JsonObject biometric = new JsonObject();
            biometric.addProperty("available", biometricsOnFile.contains(call.account.email));
            call.send(200, biometric);
        } else if (call.is("POST", "me/security_questions")) {
            securityQuestions(call);
        } else if (call.is("GET", "me/id_update_status")) {
            JsonObject status = new JsonObject();
            if (idUpdateStatus.containsKey(call.account.email)) {
                status.addProperty("status_id", String.valueOf(idUpdateStatus.get(call.account.email)));
            }
            call.send(200, status);
        } else if (call.is("POST", "securitymanagement/belmetra/request_presentation")) {
            requestPresentation(call);
        } else if (call.is("POST", "securitymanagement/check_eligibility")) {
            // An ID number sent must be the account's own (-10029, the ID mismatch).
            String id = call.body.get("eid_number");
            if (id != null && (!call.account.profile.has("customer_id") || !id.equals(call.account.profile.get("customer_id").getAsString()))) {
                call.error(400, -10029, "This is not the account's ID");
            } else {
                call.send(200, null);
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * The last four digits of the ID and the birth date must both match the ID on file: -599 the digits, -600 the date,
     * -601 both, with the attempts left; after three wrong answers the update is blocked for a day.
     */
    private void securityQuestions(StandInBackend.Call call) throws IOException {
        String[] id = idsOnFile.getOrDefault(call.account.email, new String[] {"", ""});
        boolean digits = id[0].length() >= 4 && id[0].substring(id[0].length() - 4).equals(call.body.get("last_digits_of_eid"));
        boolean date = id[1].equals(call.body.get("date_of_birth"));
        int wrong = digits && date ? wrongAnswers.getOrDefault(call.account.email, 0) : wrongAnswers.merge(call.account.email, 1, Integer::sum);
        if (digits && date && wrong < 3) {
            wrongAnswers.remove(call.account.email);
            call.send(200, null);
            return;
        }
        JsonObject details = new JsonObject();
        details.addProperty("IsBlocked", wrong >= 3);
        details.addProperty("NumberOfAttempts", Math.max(0, 3 - wrong));
        details.addProperty("UnblockDatetime", Instant.now().plus(1, ChronoUnit.DAYS).truncatedTo(ChronoUnit.SECONDS).toString());
        JsonObject error = new JsonObject();
        error.addProperty("code", !digits && !date ? -601 : !digits ? -599 : -600);
        error.addProperty("error", "The answers do not match the ID on file");
        error.add("original_response", details);
        call.send(400, error);
    }

    /** The account numbers sent must be the account's own lines (-404 otherwise); the update is then initiated. */
    private void requestPresentation(StandInBackend.Call call) throws IOException {
        String numbers = call.body.getOrDefault("account_numbers", "");
        for (String number : numbers.split(",")) {
            if (!number.isEmpty() && !call.account.numbers.toString().contains("\"" + number + "\"")) {
                call.error(404, -404, "No line " + number + " on this account");
                return;
            }
        }
        String id = UUID.randomUUID().toString();
        presentationRequests.put(id, new String[] {call.account.email, call.body.get("process_id"), numbers});
        idUpdateStatus.put(call.account.email, 1);
        JsonObject request = new JsonObject();
        request.addProperty("proof_of_presentation_request_id", id);
        call.send(200, request);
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
