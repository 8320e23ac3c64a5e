// Stand-in for the operator's account termination paths (part of the REST gateway stand-in).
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

/**
 * Closing an account at its renewal or at once (a primary number alone handing the account to the line it signed
 * for), cancelling a scheduled closure, and the reasons given. A
 * scheduled closure is the profile's scheduled action 1 with its date, as the app reads it at sign-in.
 */
public final class TerminationPart implements StandInBackend.Part {

    /** terminate/terminate_reasons: each {id, reason}. */
    public final JsonArray reasons = new JsonArray();
    /** The reason each account gave (terminate/terminate_reason), by e-mail. */
    public final Map<String, String> reasonsGiven = new ConcurrentHashMap<>();
    /** Accounts closed at once (terminate/immediate_account_termination), by e-mail, to the number closed. */
    public final Map<String, String> closed = new ConcurrentHashMap<>();

    /** The e-mails whose closed numbers were asked for (customer/terminated_account_numbers), in order. */
    public final java.util.List<String> numbersAskedFor = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** The accounts reactivated (terminate/reactivate_account), by e-mail, to the number taken back ("" for none). */
    public final Map<String, String> reactivated = new ConcurrentHashMap<>();

    /**
     * The new primary account each closing primary number signed for (me/save_document, operation 12, parent
     * termination), by e-mail, and the one each closure handed the account to (new_primary_account).
     */
    public final Map<String, String> signedNewPrimary = new ConcurrentHashMap<>();
    public final Map<String, String> newPrimary = new ConcurrentHashMap<>();
    /** The signature each of those was signed with (the document's image part), by e-mail. */
    public final Map<String, StandInBackend.Upload> signatures = new ConcurrentHashMap<>();
    /** Whether each closure closed the primary number alone (is_primary_only_termination), by e-mail. */
    public final Map<String, Boolean> primaryOnly = new ConcurrentHashMap<>();

    /** Schedules the account's closure for this date, as the operator's records show it. */
    public static void schedule(StandInBackend.Account account, Date date) {
        account.profile.addProperty("scheduled_action", 1);
        account.profile.addProperty("scheduled_action_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US).format(date));
    }

    public static boolean isScheduled(StandInBackend.Account account) {
        return account.profile.has("scheduled_action") && account.profile.get("scheduled_action").getAsInt() == 1;
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        StandInBackend.Account account = call.account;
        if (call.is("GET", "terminate/terminate_reasons")) {
            call.send(200, reasons);
            return true;
        }
        if (call.is("POST", "me/save_document") && "12".equals(call.body.get("operation"))) {
            StandInBackend.Upload signature = call.files.get("image");
            if (!owns(account, call.body.get("number"), call.body.get("account_number"))) {
                call.error(404, -404, "No such number on this account");
            } else if (signature == null || signature.bytes.length == 0) {
                call.error(400, -400, "The signature is missing");
            } else {
                signedNewPrimary.put(account.email, call.body.get("account_number"));
                signatures.put(account.email, signature);
                call.send(200, null);
            }
            return true;
        }
        if (!call.method.equals("POST") || !call.path.matches("terminate/(cancel|schedule_account_termination|immediate_account_termination|terminate_reason)")) {
            return false;
        }
        if (!owns(account, call.body.get("number"))) {
            call.error(404, -404, "No such number on this account");
        } else if (call.path.equals("terminate/terminate_reason")) {
            reasonsGiven.put(account.email, String.valueOf(call.body.get("reason")));
            JsonObject given = new JsonObject();
            given.addProperty("reason", call.body.get("reason"));
            call.send(200, given);
        } else if (call.path.equals("terminate/cancel")) {
            if (!isScheduled(account)) {
                call.error(409, -409, "No closure is scheduled");
                return true;
            }
            account.profile.remove("scheduled_action");
            account.profile.remove("scheduled_action_date");
            call.send(200, null);
        } else if (isScheduled(account) || closed.containsKey(account.email)) {
            call.error(409, -409, "This account is already being closed");
        } else if (call.body.containsKey("new_primary_account")
                && !call.body.get("new_primary_account").equals(signedNewPrimary.get(account.email))) {
            call.error(400, -400, "The new primary number has not been signed for");
        } else if (call.path.equals("terminate/immediate_account_termination")) {
            handOver(call, account);
            closed.put(account.email, call.body.get("number"));
            call.send(200, closure(call));
        } else {
            handOver(call, account);
            // At renewal: the plan's next renewal, or a month from now when it names none.
            JsonElement renewal = account.currentPlans.has("next_renewal") ? account.currentPlans.getAsJsonObject("next_renewal").get("date") : null;
            if (renewal != null) {
                account.profile.addProperty("scheduled_action", 1);
                account.profile.add("scheduled_action_date", renewal);
            } else {
                schedule(account, new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000));
            }
            call.send(200, closure(call));
        }
        return true;
    }

    /** The number the account of the e-mail asked for closed with, free for its owner to take back (status 1, available). */
    void terminatedNumbers(StandInBackend.Call call) throws IOException {
        String email = call.query.get("email");
        numbersAskedFor.add(String.valueOf(email));
        if (email == null || !closed.containsKey(email)) {
            call.error(404, -404, "No closed account for this e-mail");
            return;
        }
        JsonObject number = new JsonObject();
        number.addProperty("MSISDN", closed.get(email));
        number.addProperty("Status", "1");
        JsonArray numbers = new JsonArray();
        numbers.add(number);
        JsonObject answer = new JsonObject();
        answer.add("terminated_account_msisd_ns", numbers);
        call.send(200, answer);
    }

    /**
     * terminate/reactivate_account: the closed account of the e-mail comes back with the number it closed with, or
     * without it when no number is given (the number is given up, the account has no line and starts again).
     * Either way it has no password until the customer signs in by e-mail and sets one.
     */
    void reactivate(StandInBackend.Call call) throws IOException {
        String email = call.body.get("email");
        String number = call.body.get("number");
        if (call.account == null || !closed.containsKey(email)) {
            call.error(404, -404, "No closed account for this e-mail");
        } else if (number != null && !number.equals(closed.get(email))) {
            call.error(409, -409, "This number was not this account's");
        } else {
            if (number == null) {
                for (int i = call.account.numbers.size() - 1; i >= 0; i--) {
                    JsonObject line = call.account.numbers.get(i).getAsJsonObject();
                    if (line.has("MSISDN") && line.get("MSISDN").getAsString().equals(closed.get(email))) {
                        call.account.numbers.remove(i);
                    }
                }
                call.account.flowStatusFlags.entrySet().clear();
            }
            reactivated.put(email, number == null ? "" : number);
            closed.remove(email);
            call.account.password = null;
            call.send(200, null);
        }
    }

    /** The account goes to the new primary number the closure names, if it names one; primary-only is kept. */
    private void handOver(StandInBackend.Call call, StandInBackend.Account account) {
        primaryOnly.put(account.email, Boolean.parseBoolean(call.body.get("is_primary_only_termination")));
        if (call.body.containsKey("new_primary_account")) {
            newPrimary.put(account.email, call.body.get("new_primary_account"));
        }
    }

    /** A closure taken: the session the app goes on in to finish it (the numbers it keeps), the one it asked in. */
    private static JsonObject closure(StandInBackend.Call call) {
        JsonObject taken = new JsonObject();
        taken.addProperty("one_time_session_id", call.session);
        return taken;
    }

    private static boolean owns(StandInBackend.Account account, String number) {
        return owns(account, number, null);
    }

    /** Whether the number is one of the account's lines, under this account number where one is given. */
    private static boolean owns(StandInBackend.Account account, String number, String accountNumber) {
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            if (line.has("MSISDN") && line.get("MSISDN").getAsString().equals(number)
                    && (accountNumber == null || accountNumber.equals(line.get("account_number").getAsString()))) {
                return true;
            }
        }
        return false;
    }
}
