package features;

import com.dalnevan.uae.model.CurrentPlanDetails;

import java.util.List;

/**
 * Keeps the customer's current plans, handed over whenever they are refreshed, for the features
 * that depend on them.
 */
public final class FeatureToggle {
    public static final FeatureToggle INSTANCE = new FeatureToggle();

    private List<CurrentPlanDetails> currentPlans;

    private FeatureToggle() {
    }

    public void update(List<CurrentPlanDetails> plans) {
        currentPlans = plans;
    }

    public List<CurrentPlanDetails> getCurrentPlans() {
        return currentPlans;
    }
}
