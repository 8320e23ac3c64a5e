package com.dalnevan.uae.ui.profile.password;

/**
 * Injects the dependencies of {@link ChangePasswordActivity}; implemented by the generated component.
 */
public interface ChangePasswordActivityInjector {
    /**
     * ChangePasswordBaseActivity.inject() calls this, and its injected flag limits it to one call.
     */
    void inject(ChangePasswordActivity changePassword);
}
