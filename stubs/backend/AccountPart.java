// Stand-in for the operator's REST gateway (not to be had here): the account paths of the gateway,
// the customer's lines and SIMs, answered from the signed-in account's state and the request.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The customer's lines: their names, plans, SIM limit, parental controls, usage, VAT and deactivated numbers. */
public final class AccountPart implements StandInBackend.Part {

    private final StandInBackend backend;

    AccountPart(StandInBackend backend) {
        this.backend = backend;
    }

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
            // The plans of the line asked (else the account's), as the plans answer gives them.
            call.send(200, account.linePlans.getOrDefault(String.valueOf(call.query.get("number")), account.currentPlans));
        } else if (call.is("GET", "multisim/existing_unmerged_accounts")) {
            JsonObject details = new JsonObject();
            details.addProperty("account_number", account.profile.get("uid").getAsString());
            details.addProperty("email", account.email);
            JsonElement msisdn = account.numbers.get(0).getAsJsonObject().get("MSISDN");
            if (msisdn != null) {
                details.add("msisdn", msisdn);
            }
            details.add("related_accounts", unmergedAccounts.computeIfAbsent(account.email, email -> new JsonArray()));
            call.send(200, details);
        } else if (call.is("POST", "multisim")) {
            addSim(call, account, call.body.get("name"), call.body.get("age_category"));
        } else if (call.is("POST", "multisim/merge_accounts")) {
            mergeAccounts(call, account, call.body.getOrDefault("account_numbers", ""));
        } else if (call.is("GET", "me/parental_controls")) {
            JsonObject controls = new JsonObject();
            JsonArray services = new JsonArray();
            services.add(parentalControl(account, call.query.get("account_number")));
            controls.add("service_types", services);
            call.send(200, controls);
        } else if (call.is("POST", "me/parental_controls")) {
            setParentalControl(parentalControl(account, call.body.get("account_number")), call.body);
            call.send(200, null);
        } else if (call.is("GET", "me/save_vat")) {
            saveVat(call);
        } else if (call.is("GET", "me/change_number.json")) {
            JsonObject fees = new JsonObject();
            fees.addProperty("change_number_fees", changeNumberFee);
            call.send(200, fees);
        } else if (call.is("POST", "me/convert_to_minor")) {
            convertToMinor(call);
        } else if (call.is("GET", "me/sim_capping")) {
            call.send(200, simCapping(account));
        } else if (call.is("POST", "terminate/sim_capping")) {
            terminateOverLimit(call);
        } else {
            return false;
        }
        return true;
    }

    /** Opens a new line on the account, under the name and age category given; answers its account number. */
    private static void addSim(StandInBackend.Call call, StandInBackend.Account account, String name, String ageCategory) throws IOException {
        JsonObject line = new JsonObject();
        String accountNumber = account.profile.get("uid").getAsString() + "-" + (account.numbers.size() + 1);
        line.addProperty("account_number", accountNumber);
        line.addProperty("TagName", name);
        line.addProperty("age_category", ageCategory);
        account.numbers.add(line);
        JsonObject answer = new JsonObject();
        answer.addProperty("account_number", accountNumber);
        call.send(200, answer);
    }

    /**
     * The customer's other accounts not yet merged into this one, by account e-mail: each {account_number, email,
     * msisdn}, as existing_unmerged_accounts lists them.
     */
    public final Map<String, JsonArray> unmergedAccounts = new ConcurrentHashMap<>();

    /**
     * Moves each named account (comma-separated account numbers) of the customer's unmerged ones onto this account
     * as a line of its own; a number that is not among them is answered as failed (faild_accounts). Lines beyond the
     * SIM limit are refused (-389), nothing merged.
     */
    private void mergeAccounts(StandInBackend.Call call, StandInBackend.Account account, String accountNumbers) throws IOException {
        if (account.numbers.size() + accountNumbers.split(",").length > backend.part(SignUpPart.class).simLimit) {
            call.error(400, -389, "These accounts would take you over your SIM limit");
            return;
        }
        JsonArray unmerged = unmergedAccounts.computeIfAbsent(account.email, email -> new JsonArray());
        JsonArray failed = new JsonArray();
        for (String number : accountNumbers.split(",")) {
            JsonObject found = null;
            for (JsonElement other : unmerged) {
                if (other.getAsJsonObject().get("account_number").getAsString().equals(number.trim())) {
                    found = other.getAsJsonObject();
                }
            }
            if (found == null) {
                JsonObject missing = new JsonObject();
                missing.addProperty("account_number", number.trim());
                failed.add(missing);
            } else {
                unmerged.remove(found);
                JsonObject line = new JsonObject();
                line.add("account_number", found.get("account_number"));
                line.add("MSISDN", found.get("msisdn"));
                account.numbers.add(line);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("faild_accounts", failed);
        call.send(200, answer);
    }

    /**
     * Keeps the VAT reclaim details on the profile (vat_details), where the profile the app reads holds them;
     * disabling drops them. A company without a name, address, city or 15-character registration number is refused.
     */
    private static void saveVat(StandInBackend.Call call) throws IOException {
        Map<String, String> vat = call.query;
        if (Boolean.parseBoolean(vat.get("is_disabled"))) {
            call.account.profile.remove("vat_details");
            call.send(200, null);
            return;
        }
        for (String field : new String[] {"company_name", "company_address", "city"}) {
            if (vat.getOrDefault(field, "").trim().isEmpty()) {
                call.error(400, -400, "The company's " + field.replace('_', ' ') + " is missing");
                return;
            }
        }
        if (vat.getOrDefault("tax_registration_number", "").trim().length() != 15) {
            call.error(400, -400, "The VAT registration number has 15 digits");
            return;
        }
        JsonObject details = new JsonObject();
        details.addProperty("CompanyName", vat.get("company_name"));
        details.addProperty("CompanyAddress", vat.get("company_address"));
        details.addProperty("CompanyAddress2", vat.get("company_address2"));
        details.addProperty("city", vat.get("city"));
        details.addProperty("POBox", vat.get("po_box"));
        details.addProperty("TaxRegistrationNumber", vat.get("tax_registration_number"));
        details.addProperty("IsDisabled", false);
        call.account.profile.add("vat_details", details);
        call.send(200, null);
    }

    /**
     * The account's lines against the SIM limit (me/sim_limit's): the first line the primary, the others its
     * children, none of them kept yet.
     */
    private JsonObject simCapping(StandInBackend.Account account) {
        JsonArray details = new JsonArray();
        String primary = account.numbers.get(0).getAsJsonObject().get("account_number").getAsString();
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            JsonObject sim = new JsonObject();
            sim.add("AccountNumber", line.get("account_number"));
            sim.addProperty("Email", account.email);
            sim.addProperty("IsRenewed", false);
            sim.addProperty("MSISDN", line.has("MSISDN") ? line.get("MSISDN").getAsString() : "");
            sim.addProperty("Name", line.has("TagName") ? line.get("TagName").getAsString() : "");
            sim.addProperty("ParentAccount", details.size() == 0 ? null : primary);
            sim.addProperty("Type", details.size() == 0 ? "Primary" : "Child");
            sim.addProperty("IsSelected", false);
            details.add(sim);
        }
        JsonObject capping = new JsonObject();
        capping.addProperty("sim_capping_limit", backend.part(SignUpPart.class).simLimit);
        capping.add("sim_details", details);
        return capping;
    }

    /** The lines each account gave up over its SIM limit (terminate/sim_capping), by e-mail. */
    public final Map<String, java.util.List<String>> terminatedOverLimit = new ConcurrentHashMap<>();

    /**
     * Terminates the lines the customer did not keep (IsSelected false in account_details), once the kept ones fit
     * the SIM limit; the account is then no longer over it.
     */
    private void terminateOverLimit(StandInBackend.Call call) throws IOException {
        java.util.Set<String> kept = new java.util.HashSet<>();
        for (JsonElement sim : JsonParser.parseString(call.body.get("account_details")).getAsJsonArray()) {
            if (sim.getAsJsonObject().get("IsSelected").getAsBoolean()) {
                kept.add(sim.getAsJsonObject().get("AccountNumber").getAsString());
            }
        }
        if (kept.isEmpty() || kept.size() > backend.part(SignUpPart.class).simLimit) {
            call.error(400, -400, "Keep at least one SIM and no more than your limit");
            return;
        }
        java.util.List<String> terminated = new java.util.ArrayList<>();
        for (int i = call.account.numbers.size() - 1; i >= 0; i--) {
            String number = call.account.numbers.get(i).getAsJsonObject().get("account_number").getAsString();
            if (!kept.contains(number)) {
                terminated.add(0, number);
                call.account.numbers.remove(i);
            }
        }
        terminatedOverLimit.put(call.account.email, terminated);
        call.account.profile.addProperty("is_customer_si_ms_over_limit", false);
        call.send(200, null);
    }

    /** What changing a booked number costs, in AED. */
    public double changeNumberFee = 25;

    /** The minor's ID as sent with each conversion, by the line's account number. */
    public final Map<String, Map<String, String>> minorConversions = new ConcurrentHashMap<>();

    /** Makes the line a minor's SIM, keeping the minor's ID for review; a line that already is one is refused. */
    private void convertToMinor(StandInBackend.Call call) throws IOException {
        JsonObject line = lineOfAccount(call.account, call.body.get("account_number"));
        if (line == null) {
            call.error(404, -404, "No such line on this account");
        } else if (line.has("IsMinor") && line.get("IsMinor").getAsBoolean()) {
            call.error(409, -409, "This SIM is already a minor's SIM");
        } else {
            minorConversions.put(call.body.get("account_number"), call.body);
            line.addProperty("IsMinor", true);
            JsonObject review = new JsonObject();
            review.addProperty("review_type", 1);
            call.send(200, review);
        }
    }

    /** Each line's data controls (ServiceType DATA; limits in bytes, as the app shows them), by account e-mail and the line's account number; none set at first. */
    private final Map<String, JsonObject> parentalControls = new ConcurrentHashMap<>();

    public JsonObject parentalControl(StandInBackend.Account account, String accountNumber) {
        return parentalControls.computeIfAbsent(account.email + "/" + accountNumber, key -> JsonParser.parseString(
                "{ServiceType: 'DATA', IsBlocked: false, DailyLimit: {IsEnabled: false, Limit: 0, AvailableOptions: [536870912, 1073741824, 2147483648], Consumed: 0},"
                        + " TimeControl: {IsEnabled: false, IsTimeCustomizedForEveryDay: false, WeekDays: [{Day: 1, IsEnabled: true},"
                        + " {Day: 2, IsEnabled: true}, {Day: 3, IsEnabled: true}, {Day: 4, IsEnabled: true}, {Day: 5, IsEnabled: true},"
                        + " {Day: 6, IsEnabled: true}, {Day: 7, IsEnabled: true}]}}").getAsJsonObject());
    }

    /** Takes the controls as posted: blocking, the daily limit and the time control with its week days. */
    private static void setParentalControl(JsonObject control, Map<String, String> posted) {
        control.addProperty("IsBlocked", Boolean.parseBoolean(posted.get("data_blocked")));
        JsonObject limit = control.getAsJsonObject("DailyLimit");
        limit.addProperty("IsEnabled", Boolean.parseBoolean(posted.get("daily_limit_enabled")));
        limit.addProperty("Limit", Long.parseLong(posted.getOrDefault("daily_limit", "0")));
        JsonObject time = control.getAsJsonObject("TimeControl");
        time.addProperty("IsEnabled", Boolean.parseBoolean(posted.get("time_control_enabled")));
        time.addProperty("IsTimeCustomizedForEveryDay", Boolean.parseBoolean(posted.get("time_control_customized")));
        if (posted.get("week_days") != null && posted.get("week_days").startsWith("[")) {
            time.add("WeekDays", JsonParser.parseString(posted.get("week_days")));
        }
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

    /** The account's line with this account number, or null. */
    static JsonObject lineOfAccount(StandInBackend.Account account, String accountNumber) {
        for (JsonElement entry : account.numbers) {
            JsonObject line = entry.getAsJsonObject();
            if (line.has("account_number") && line.get("account_number").getAsString().equals(accountNumber)) {
                return line;
            }
        }
        return null;
    }
}
