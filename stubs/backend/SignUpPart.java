// Stand-in for the operator gateway's sign-up paths (products, plans and their prices, saved plans):
// answers from the catalogue below and what the sign-up has saved.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SignUpPart implements StandInBackend.Part {

    /** The products on offer (products/available), each {ProductCode, Name, ProductCategory, CommitmentDuration}. */
    public final JsonArray products = new JsonArray();
    /** Per product, its plans and pack prices (products/available_plans): {ProductCode, AvailablePlans, PackagesPricingTable}. */
    public final JsonArray availablePlans = new JsonArray();
    /** Plans saved on a new number (plans/saved_plans), by number: {ProductCode, Plans}. */
    public final Map<String, JsonObject> savedPlans = new ConcurrentHashMap<>();

    public SignUpPart() {
        products.add(product(12, "12 months", "Commitment", 12));
        products.add(product(1, "1 month", "Commitment", 1));
        for (int code : new int[] {12, 1}) {
            JsonObject offer = new JsonObject();
            offer.addProperty("ProductCode", code);
            JsonArray plans = new JsonArray();
            plans.add(plan(code * 100 + 1, "DATA", 5368709120f));
            plans.add(plan(code * 100 + 2, "VOICE-LCL", 100));
            plans.add(plan(code * 100 + 3, "VOICE-INT", 0));
            offer.add("AvailablePlans", plans);
            JsonArray packs = new JsonArray();
            packs.add(pack(new int[] {code * 100 + 1, code * 100 + 2, code * 100 + 3}, 99));
            offer.add("PackagesPricingTable", packs);
            offer.add("locked_plans", new JsonArray());
            offer.add("RecommendedPlans", new JsonArray());
            availablePlans.add(offer);
        }
    }

    private static JsonObject product(int code, String name, String category, int months) {
        JsonObject product = new JsonObject();
        product.addProperty("ProductCode", code);
        product.addProperty("ProductId", code);
        product.addProperty("Name", name);
        product.addProperty("ProductCategory", category);
        product.addProperty("CommitmentDuration", months);
        return product;
    }

    private static JsonObject plan(int id, String type, float value) {
        JsonObject plan = new JsonObject();
        plan.addProperty("ID", id);
        plan.addProperty("Type", type);
        plan.addProperty("Value", value);
        plan.addProperty("Validity", "30");
        return plan;
    }

    /** A pack of plans at a monthly price before 5% VAT. */
    public static JsonObject pack(int[] planIds, float monthly) {
        JsonObject price = new JsonObject();
        for (String field : new String[] {"MonthlyPrice", "OriginalMonthlyPrice", "NetPrice", "PlanNetPrice", "OriginalPrice"}) {
            price.addProperty(field, monthly);
        }
        price.addProperty("ChangePlanDifference", 0);
        price.addProperty("PromotionDiscountAmount", 0);
        price.addProperty("VATPercentage", 5);
        price.addProperty("VATAmount", monthly * 0.05f);
        price.add("ExtraCharges", new JsonArray());
        JsonObject pack = new JsonObject();
        pack.add("Plans", new com.google.gson.Gson().toJsonTree(planIds));
        pack.add("PackagePrice", price);
        return pack;
    }

    /** The plans the product offers, by id; null for an unknown product. */
    private JsonObject offer(int productCode) {
        for (JsonElement offer : availablePlans) {
            if (offer.getAsJsonObject().get("ProductCode").getAsInt() == productCode) {
                return offer.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (call.is("GET", "products/available")) {
            List<String> categories = Arrays.asList(String.valueOf(call.query.get("category")).toLowerCase().split(","));
            JsonArray found = new JsonArray();
            for (JsonElement product : products) {
                if (categories.contains(product.getAsJsonObject().get("ProductCategory").getAsString().toLowerCase())) {
                    found.add(product);
                }
            }
            call.send(200, found);
        } else if (call.is("GET", "products/available_plans")) {
            JsonArray found = new JsonArray();
            for (String code : String.valueOf(call.query.get("product_codes")).split(",")) {
                JsonObject offer = code.matches("\\d+") ? offer(Integer.parseInt(code)) : null;
                if (offer != null) {
                    found.add(offer);
                }
            }
            call.send(200, found);
        } else if (call.is("GET", "plans/saved_plans")) {
            JsonObject saved = new JsonObject();
            JsonArray numbers = new JsonArray();
            JsonObject plans = savedPlans.get(String.valueOf(call.query.get("number")));
            if (plans != null) {
                numbers.add(plans);
            }
            saved.add("save_plans", numbers);
            call.send(200, saved);
        } else if (call.is("POST", "plans/saved_plans")) {
            savePlans(call);
        } else if (call.is("GET", "cms/offers")) {
            // No offers beside the plans (the boosters on sale are PlansPart's).
            call.send(200, new JsonArray());
        } else {
            return false;
        }
        return true;
    }

    /** Saves the plans chosen for a number: each must be one the product offers. */
    private void savePlans(StandInBackend.Call call) throws IOException {
        String code = String.valueOf(call.body.get("product_code"));
        JsonObject offer = code.matches("\\d+") ? offer(Integer.parseInt(code)) : null;
        if (offer == null || call.body.get("number") == null) {
            call.error(400, -400, "No such product");
            return;
        }
        JsonArray plans = new JsonArray();
        for (String id : String.valueOf(call.body.get("plan_ids")).split(",")) {
            JsonElement chosen = null;
            for (JsonElement plan : offer.getAsJsonArray("AvailablePlans")) {
                if (plan.getAsJsonObject().get("ID").getAsString().equals(id)) {
                    chosen = plan;
                }
            }
            if (chosen == null) {
                call.error(400, -400, "Plan " + id + " is not offered with this product");
                return;
            }
            plans.add(chosen);
        }
        JsonObject saved = new JsonObject();
        saved.addProperty("MSISDN", call.body.get("number"));
        saved.addProperty("ProductCode", Integer.parseInt(code));
        saved.add("Plans", plans);
        savedPlans.put(call.body.get("number"), saved);
        call.send(200, null);
    }
}
