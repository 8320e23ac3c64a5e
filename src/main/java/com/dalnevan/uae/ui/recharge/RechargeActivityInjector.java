package com.dalnevan.uae.ui.recharge;

/**
 * Injects the dependencies of {@link RechargeActivity}; implemented by the generated component.
 */
public interface RechargeActivityInjector {
    /**
     * RechargeBaseActivity.inject() calls this once per instance, with the unwrapped activity.
     */
    void inject(RechargeActivity recharge);
}
