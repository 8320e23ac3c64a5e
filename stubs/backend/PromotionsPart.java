// Stand-in for the operator's reward-code paths (part of the REST gateway stand-in).
package backend;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The reward codes the operator has handed out (the same for every account) and, per account, the
 * codes it has redeemed and the rewards they gave. A code is checked (validate_reward) before it is
 * redeemed (redeem_reward); each account redeems a code once.
 */
public final class PromotionsPart implements StandInBackend.Part {

    /** Reward codes to the reward each gives: {Key, Type, Plan: {ID, Name, Type, Value}, Code}. */
    public final Map<String, JsonObject> rewards = new ConcurrentHashMap<>();
    /** The codes each account (by e-mail) has redeemed. */
    public final Map<String, Set<String>> redeemed = new ConcurrentHashMap<>();

    /** Hands out a code whose reward is a booster of this plan type and value. */
    public void handOut(String code, String planType, float value) {
        JsonObject plan = new JsonObject();
        plan.addProperty("ID", 900 + rewards.size());
        plan.addProperty("Name", planType + " " + value);
        plan.addProperty("Type", planType);
        plan.addProperty("Value", value);
        JsonObject reward = new JsonObject();
        reward.addProperty("Key", "reward-" + code);
        reward.addProperty("Type", "Booster");
        reward.add("Plan", plan);
        reward.addProperty("Code", code);
        rewards.put(code, reward);
    }

    @Override
    public boolean serve(StandInBackend.Call call) throws IOException {
        if (!call.is("POST", "promotions/validate_reward") && !call.is("POST", "promotions/redeem_reward")) {
            return false;
        }
        String code = String.valueOf(call.body.get("promo_code")).trim().toUpperCase(java.util.Locale.US);
        JsonObject reward = rewards.get(code);
        Set<String> used = redeemed.computeIfAbsent(call.account.email, key -> ConcurrentHashMap.newKeySet());
        if (reward == null) {
            call.error(404, -404, "This code is not valid");
        } else if (used.contains(code)) {
            call.error(409, -449, "This code has been used");
        } else if (call.path.endsWith("validate_reward")) {
            JsonObject response = new JsonObject();
            response.add("promotion", reward);
            call.send(200, response);
        } else {
            used.add(code);
            call.send(200, null);
        }
        return true;
    }
}
