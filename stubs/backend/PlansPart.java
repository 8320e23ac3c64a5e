// Stand-in for the operator's plan, product and plan-payment paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Asked before the care part, it answers the catalogue paths (products, plans, boosters)
 * only for what its own catalogue holds and leaves the rest to it.
 * The plans and products on sale (the same for every account) and per account its line: the product
 * and plans it has, those of its next renewal, and whether the plan is paused. A pack (one plan of
 * each type) costs the sum of its plans' monthly prices for each month of the product, less the
 * product's commitment discount. Paying for services is charged to the wallet (me/current_balance).
 */
public final class PlansPart implements StandInBackend.Part {

    /** What pay_for_services sells here (action_type_id), as the app's ProductType numbers them. */
    static final int BOOSTER = 1, RESUME_PLAN = 3, SUBSCRIBE_PLAN = 11;
    /** payment_method_id of the wallet; 0 (the preferred method) is charged to the wallet as well. */
    static final int WALLET = 5, PREFERRED = 0;

    /** The plans on sale, by id: {ID, Name, Type, Value, Price}; Price is monthly, with VAT. */
    public final Map<Integer, JsonObject> plans = new ConcurrentHashMap<>();
    /** The products on sale: {ProductCode, Name, CommitmentDuration, CommitmentDiscountPercent, ProductCategory}. */
    public final JsonArray products = new JsonArray();
    /** The plan ids the operator recommends. */
    public final Set<Integer> recommended = ConcurrentHashMap.newKeySet();
    /** VAT as a fraction of the price without VAT. */
    public float vat = 0.05f;
    /** The boosters on sale, by id: {ID, Name, Type, Value, Price, Validity}; Price with VAT. */
    public final Map<Integer, JsonObject> boosters = new ConcurrentHashMap<>();
    /** The booster recommended for each plan type it tops up. */
    public final Map<String, Integer> recommendedBoosters = new ConcurrentHashMap<>();
    /** The lines, by the account's e-mail. */
    private final Map<String, Line> lines = new ConcurrentHashMap<>();
    private final StandInBackend backend;

    PlansPart(StandInBackend backend) {
        this.backend = backend;
    }

    /** One account's plan: what it has, what it renews to, and its pause. */
    public static final class Line {
        public int productCode;
        public List<Integer> planIds = new ArrayList<>();
        public int nextProductCode;
        public List<Integer> nextPlanIds = new ArrayList<>();
        public Date renewal = days(12);
        public boolean paused;
        /** Set by POST plan_pause, dropped by DELETE: the plan pauses at the renewal; the date it resumes by itself (epoch seconds), or "" for none. */
        public String scheduledPause;
        public boolean lastRenewalFailed;
        /** The ids of the boosters bought, in the order bought. */
        public final List<Integer> boosters = new java.util.concurrent.CopyOnWriteArrayList<>();

        /** Sets the product and plans it has now and renews to. */
        public Line has(int productCode, Integer... planIds) {
            this.productCode = this.nextProductCode = productCode;
            this.planIds = new ArrayList<>(Arrays.asList(planIds));
            this.nextPlanIds = new ArrayList<>(this.planIds);
            return this;
        }
    }

    /** The line of the account with this e-mail. */
    public Line line(String email) {
        return lines.computeIfAbsent(email, key -> new Line());
    }

    /** Adds a plan on sale. */
    public void sell(int id, String type, float value, float monthlyPrice) {
        JsonObject plan = new JsonObject();
        plan.addProperty("ID", id);
        plan.addProperty("Name", type + " " + value);
        plan.addProperty("Type", type);
        plan.addProperty("Value", value);
        plan.addProperty("Price", monthlyPrice);
        plans.put(id, plan);
    }

    /** Adds a booster on sale. */
    public void sellBooster(int id, String type, float value, float price) {
        JsonObject booster = new JsonObject();
        booster.addProperty("ID", id);
        booster.addProperty("Name", type + " " + value);
        booster.addProperty("Type", type);
        booster.addProperty("Value", value);
        booster.addProperty("Price", price);
        booster.addProperty("VATPercentage", vat);
        booster.addProperty("Validity", 30);
        boosters.put(id, booster);
    }

    /** Adds a product on sale, in place of one with the same code. */
    public void sellProduct(int code, int months, double discountPercent, String category) {
        JsonObject sold = product(code);
        if (sold != null) products.remove(sold);
        JsonObject product = new JsonObject();
        product.addProperty("ProductCode", code);
        product.addProperty("ProductId", code);
        product.addProperty("Name", months + " months");
        product.addProperty("CommitmentDuration", months);
        product.addProperty("CommitmentDiscountPercent", discountPercent);
        product.addProperty("ProductCategory", category);
        products.add(product);
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        // A guest signing up sees the products on sale too (SignUpPart hands it those paths), with no line.
        Line line = call.account == null ? new Line() : line(call.account.email);
        if (call.is("GET", "products/available")) {
            List<String> categories = Arrays.asList(call.query.getOrDefault("category", "").toLowerCase(Locale.US).split(","));
            JsonArray available = new JsonArray();
            for (JsonElement product : products) {
                if (categories.contains(product.getAsJsonObject().get("ProductCategory").getAsString().toLowerCase(Locale.US))) {
                    available.add(product);
                }
            }
            if (available.size() == 0) return false;
            call.send(200, available);
        } else if (call.is("GET", "products/current")) {
            if (product(line.productCode) == null) return false;
            JsonObject current = new JsonObject();
            current.add("product", product(line.productCode));
            call.send(200, current);
        } else if (call.is("GET", "products/available_plans")) {
            return availablePlans(call);
        } else if (call.is("GET", "plans/latest")) {
            call.send(200, latest(line));
        } else if (call.is("PUT", "plans/[^/]+")) {
            updatePlan(call, line);
        } else if (call.is("GET", "plans")) {
            // The plans answer of the line asked (else the account's), with the pause the line has scheduled: from the
            // renewal, to the date it resumes by itself; a paused line says so.
            JsonObject answer = call.account.linePlans.getOrDefault(String.valueOf(call.query.get("number")), call.account.currentPlans).deepCopy();
            if (line.paused) answer.addProperty("is_plan_paused", true);
            if (line.scheduledPause != null) {
                answer.add("plan_pause_start_date", answer.getAsJsonObject("next_renewal").get("date"));
                if (!line.scheduledPause.isEmpty()) {
                    answer.addProperty("auto_resume_plan_date", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US)
                            .format(new Date(Long.parseLong(line.scheduledPause) * 1000)));
                }
            }
            call.send(200, answer);
        } else if (call.is("POST", "plan_pause")) {
            if (line.paused || line.scheduledPause != null) {
                call.error(409, -409, "The plan is already paused");
            } else {
                line.scheduledPause = call.body.getOrDefault("auto_resume_plan_date", "");
                call.send(200, null);
            }
        } else if (call.is("DELETE", "plan_pause")) {
            if (line.scheduledPause == null) {
                call.error(409, -409, "No pause is scheduled");
            } else {
                line.scheduledPause = null;
                call.send(200, null);
            }
        } else if (call.is("GET", "me/data_sharing") && line.paused) {
            // A paused plan shares no data: the sharing screen offers to unpause it.
            call.error(409, -594, "The plan is paused");
        } else if (call.is("POST", "payments/pay_for_services") && isPlanPayment(call.body.get("action_type_id"))) {
            payForPlan(call, line);
        } else if (call.is("GET", "boosters/[^/]+")) {
            JsonArray offered = new JsonArray();
            List<String> types = typeNames(call.query.getOrDefault("plan_type", ""));
            // None of the boosters on sale is a daily allowance.
            if (!"dailyallowance".equals(call.query.get("filters"))) {
                boosters.values().stream().filter(b -> types.contains(b.get("Type").getAsString())).forEach(offered::add);
            }
            // A guest signing up is answered from this catalogue alone.
            if (offered.size() == 0 && call.account != null) return false;
            call.send(200, offered);
        } else if (call.is("GET", "boosters/[^/]+/recommended")) {
            JsonObject recommendation = new JsonObject();
            Integer id = recommendedBoosters.get(typeName(call.query.getOrDefault("plan_type", "")));
            if (id != null) recommendation.add("plan", boosters.get(id));
            call.send(200, recommendation);
        } else if (call.is("POST", "payments/pay_for_services") && String.valueOf(BOOSTER).equals(call.body.get("action_type_id"))) {
            JsonObject booster = boosters.get(Integer.parseInt(call.body.getOrDefault("plan_ids", "0").split(",")[0]));
            if (booster == null) {
                call.error(404, -404, "No such booster");
            } else if (charge(call, booster.get("Price").getAsFloat())) {
                line.boosters.add(booster.get("ID").getAsInt());
                call.send(200, breakdown("Wallet", booster.get("Price").getAsFloat()));
            }
        } else {
            return false;
        }
        return true;
    }

    private static boolean isPlanPayment(String actionType) {
        return String.valueOf(RESUME_PLAN).equals(actionType) || String.valueOf(SUBSCRIBE_PLAN).equals(actionType);
    }

    /** Each product asked for with its plans of the service types asked for, every pack of them priced. */
    private boolean availablePlans(StandInBackend.Call call) throws IOException {
        List<String> codes = Arrays.asList(call.query.getOrDefault("product_codes", "").split(","));
        Set<String> types = new TreeSet<>();
        for (String serviceType : call.query.getOrDefault("service_types", "").split(",")) {
            types.add(typeName(serviceType));
        }
        // A number's saved data and minutes plans, when not of the types asked (the phone step's), are priced as one pack too.
        List<Integer> savedPack = new ArrayList<>();
        JsonObject saved = backend.part(SignUpPart.class).savedPlans.get(String.valueOf(call.query.get("number")));
        for (JsonElement plan : saved == null ? new JsonArray() : saved.getAsJsonArray("Plans")) {
            String type = plan.getAsJsonObject().get("Type").getAsString();
            if (typeNames("1,3,4").contains(type) && !types.contains(type)) savedPack.add(plan.getAsJsonObject().get("ID").getAsInt());
        }
        JsonArray result = new JsonArray();
        for (JsonElement element : products) {
            JsonObject product = element.getAsJsonObject();
            if (!codes.contains(product.get("ProductCode").getAsString())) continue;
            Map<String, List<Integer>> byType = new LinkedHashMap<>();
            JsonArray available = new JsonArray();
            for (JsonObject plan : plans.values()) {
                if (types.contains(plan.get("Type").getAsString())) {
                    available.add(plan);
                    byType.computeIfAbsent(plan.get("Type").getAsString(), key -> new ArrayList<>()).add(plan.get("ID").getAsInt());
                }
            }
            JsonArray packs = new JsonArray();
            List<List<Integer>> priced = combinations(new ArrayList<>(byType.values()));
            if (!savedPack.isEmpty()) priced.add(savedPack);
            for (List<Integer> pack : priced) {
                JsonObject packPrice = new JsonObject();
                JsonArray ids = new JsonArray();
                pack.forEach(ids::add);
                packPrice.add("Plans", ids);
                packPrice.add("PackagePrice", packagePrice(product.get("ProductCode").getAsInt(), pack, null));
                packs.add(packPrice);
            }
            JsonArray recommendedIds = new JsonArray();
            recommended.forEach(recommendedIds::add);
            JsonObject productPlans = new JsonObject();
            productPlans.add("ProductCode", product.get("ProductCode"));
            productPlans.add("AvailablePlans", available);
            productPlans.add("PackagesPricingTable", packs);
            productPlans.add("RecommendedPlans", recommendedIds);
            productPlans.add("Promotions", new JsonArray());
            productPlans.add("locked_plans", new JsonArray());
            result.add(productPlans);
        }
        if (result.size() == 0) return false;
        call.send(200, result);
        return true;
    }

    /** The names of the service types given by their numbers, comma separated. */
    static List<String> typeNames(String serviceTypes) {
        List<String> names = new ArrayList<>();
        for (String serviceType : serviceTypes.split(",")) names.add(typeName(serviceType));
        return names;
    }

    /** The app numbers the service types as PlanType does; the plans name them. */
    private static String typeName(String serviceType) {
        switch (serviceType.trim()) {
            case "1": return "VOICE-LCL";
            case "3": return "DATA";
            case "4": return "VOICE-INT";
            case "16": return "BroadbandDevice";
            default: return serviceType.trim();
        }
    }

    private static List<List<Integer>> combinations(List<List<Integer>> groups) {
        List<List<Integer>> result = new ArrayList<>();
        result.add(new ArrayList<>());
        for (List<Integer> group : groups) {
            List<List<Integer>> next = new ArrayList<>();
            for (List<Integer> partial : result) {
                for (Integer id : group) {
                    List<Integer> extended = new ArrayList<>(partial);
                    extended.add(id);
                    next.add(extended);
                }
            }
            result = next;
        }
        return result;
    }

    JsonObject product(int code) {
        for (JsonElement product : products) {
            if (product.getAsJsonObject().get("ProductCode").getAsInt() == code) {
                return product.getAsJsonObject();
            }
        }
        return null;
    }

    /** The price of a pack on a product; with the line's current pack, also the difference to it. */
    private JsonObject packagePrice(int productCode, List<Integer> planIds, Line from) {
        JsonObject product = product(productCode);
        int months = product == null ? 1 : product.get("CommitmentDuration").getAsInt();
        double discount = product == null ? 0 : product.get("CommitmentDiscountPercent").getAsDouble();
        float monthly = monthlyPrice(planIds);
        float total = (float) (monthly * months * (1 - discount / 100));
        float difference = from == null ? 0 : Math.max(0, total - price(from.productCode, from.planIds));
        JsonObject price = new JsonObject();
        price.addProperty("VATPercentage", vat);
        price.add("ExtraCharges", new JsonArray());
        price.addProperty("MonthlyPrice", total / months);
        price.addProperty("OriginalMonthlyPrice", monthly);
        price.addProperty("NetPrice", total);
        price.addProperty("PlanNetPrice", total);
        price.addProperty("OriginalPrice", monthly * months);
        price.addProperty("ChangePlanDifference", difference);
        price.addProperty("PromotionDiscountAmount", 0);
        price.addProperty("VATAmount", total - total / (1 + vat));
        return price;
    }

    private float monthlyPrice(List<Integer> planIds) {
        float monthly = 0;
        for (Integer id : planIds) {
            JsonObject plan = plans.get(id);
            monthly += plan == null ? 0 : plan.get("Price").getAsFloat();
        }
        return monthly;
    }

    /** The total with VAT of a pack on a product. */
    float price(int productCode, List<Integer> planIds) {
        return packagePrice(productCode, planIds, null).get("NetPrice").getAsFloat();
    }

    private JsonArray planDetails(List<Integer> ids) {
        JsonArray details = new JsonArray();
        for (Integer id : ids) {
            if (plans.containsKey(id)) details.add(plans.get(id));
        }
        return details;
    }

    private JsonObject latest(Line line) {
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        JsonObject renewal = new JsonObject();
        renewal.addProperty("date", format.format(line.renewal));
        renewal.addProperty("next_payment_date", format.format(line.renewal));
        renewal.addProperty("renewal_remaining_days", Math.max(0, (line.renewal.getTime() - System.currentTimeMillis()) / 86_400_000L));
        renewal.addProperty("next_renewal_product_code", line.nextProductCode);
        renewal.addProperty("is_plan_paused", line.paused);
        renewal.addProperty("is_last_renewal_failed", line.lastRenewalFailed);
        JsonObject latest = new JsonObject();
        latest.add("plans", planDetails(line.planIds));
        latest.add("plans_next_renew", planDetails(line.nextPlanIds));
        latest.add("next_renewal", renewal);
        latest.add("package_price", packagePrice(line.productCode, line.planIds, null));
        latest.addProperty("product_code", line.productCode);
        return latest;
    }

    /**
     * new_plan_ids (one plan on sale of each type) and product_code become those of the next
     * renewal (product_code 0, sent where the app knows no product, keeps the renewal's). Without
     * new_plan_ids nothing changes and the current pack's price comes back.
     * is_auto_payment_enabled, where sent, is the renewal's auto-payment the plans answer gives
     * once the change is accepted (a refused change leaves it as it was). cancel=true drops the pending change:
     * the next renewal is the current product and plans again, in the plans answer too.
     */
    private void updatePlan(StandInBackend.Call call, Line line) throws IOException {
        if (!ownsNumber(call.account, call.path.split("/")[1])) {
            call.error(404, -404, "No such number on this account");
            return;
        }
        if (Boolean.parseBoolean(call.body.get("cancel"))) {
            line.nextPlanIds = new ArrayList<>(line.planIds);
            line.nextProductCode = line.productCode;
            for (JsonElement plan : call.account.currentPlans.getAsJsonArray("plans")) {
                plan.getAsJsonObject().addProperty("IsNextRenewalPlanSameToCurrent", true);
                plan.getAsJsonObject().add("NextRenew", plan.getAsJsonObject().get("AggregatedPlans"));
            }
        }
        String ids = call.body.get("new_plan_ids");
        boolean keep = ids == null || ids.isEmpty();
        List<Integer> planIds = keep ? line.nextPlanIds : parseIds(ids);
        String code = call.body.get("product_code");
        int productCode = keep || code == null || code.equals("0") ? line.nextProductCode : Integer.parseInt(code);
        if (!keep && (product(productCode) == null || !isPack(planIds))) {
            call.error(400, -400, "These plans are not sold together");
            return;
        }
        if (call.body.containsKey("is_auto_payment_enabled")) {
            call.account.currentPlans.getAsJsonObject("next_renewal").addProperty("is_auto_payment_enabled", Boolean.parseBoolean(call.body.get("is_auto_payment_enabled")));
        }
        line.nextPlanIds = planIds;
        line.nextProductCode = productCode;
        call.send(200, breakdown("Next renewal", price(productCode, planIds)));
    }

    static List<Integer> parseIds(String ids) {
        List<Integer> parsed = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) parsed.add(Integer.parseInt(id.trim()));
        }
        return parsed;
    }

    /** One plan on sale of each type sold. */
    private boolean isPack(List<Integer> planIds) {
        Set<String> types = new TreeSet<>();
        Set<String> sold = new TreeSet<>();
        for (JsonObject plan : plans.values()) {
            sold.add(plan.get("Type").getAsString());
        }
        for (Integer id : planIds) {
            if (!plans.containsKey(id) || !types.add(plans.get(id).get("Type").getAsString())) return false;
        }
        return types.equals(sold);
    }

    /** Resuming a paused plan or subscribing a pay-as-you-go line to a plan: the pack is paid, then it is the line's. */
    private void payForPlan(StandInBackend.Call call, Line line) throws IOException {
        boolean resume = String.valueOf(RESUME_PLAN).equals(call.body.get("action_type_id"));
        if (resume && !line.paused) {
            call.error(409, -409, "The plan is not paused");
            return;
        }
        List<Integer> planIds = parseIds(call.body.getOrDefault("plan_ids", ""));
        int productCode = Integer.parseInt(call.body.getOrDefault("product_code", "0"));
        if (product(productCode) == null || !isPack(planIds)) {
            call.error(400, -400, "These plans are not sold together");
            return;
        }
        float amount = price(productCode, planIds);
        if (charge(call, amount)) {
            line.paused = false;
            line.has(productCode, planIds.toArray(new Integer[0]));
            line.renewal = days(productCode == 0 ? 30 : 30 * product(productCode).get("CommitmentDuration").getAsInt());
            call.send(200, breakdown("Wallet", amount));
        }
    }

    /**
     * Charges the amount to the wallet: the wallet or the preferred method (payment_method_id 5 or
     * 0) pay from me/current_balance while it covers the amount; a card or Google Pay is refused,
     * as no card gateway pays here. Answers the refusal itself and returns false.
     */
    static boolean charge(StandInBackend.Call call, float amount) throws IOException {
        int method = Integer.parseInt(call.body.getOrDefault("payment_method_id", String.valueOf(PREFERRED)));
        JsonObject wallet = call.account.balance;
        if (method != WALLET && method != PREFERRED) {
            call.error(402, -10012, "The payment was declined");
            return false;
        }
        if (wallet.get("total").getAsFloat() + 0.001f < amount) {
            call.error(402, -7011, "Your balance is too low");
            return false;
        }
        wallet.addProperty("total", Math.round((wallet.get("total").getAsFloat() - amount) * 100) / 100f);
        // Each payment from the wallet is kept in the payment history, where its category is Wallet.
        PaymentsPart.record(PaymentsPart.wallet(call.account.email), Math.round(amount * 100) / 100d, WALLET, "Wallet payment");
        return true;
    }

    static JsonObject breakdown(String name, float amount) {
        JsonObject item = new JsonObject();
        item.addProperty("Name", name);
        item.addProperty("Amount", amount);
        JsonArray items = new JsonArray();
        items.add(item);
        JsonObject breakdown = new JsonObject();
        breakdown.add("payment_method", items);
        return breakdown;
    }

    static boolean ownsNumber(StandInBackend.Account account, String number) {
        for (JsonElement entry : account.numbers) {
            JsonObject details = entry.getAsJsonObject();
            if (details.has("MSISDN") && details.get("MSISDN").getAsString().equals(number)) return true;
        }
        return false;
    }

    static Date days(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }
}
