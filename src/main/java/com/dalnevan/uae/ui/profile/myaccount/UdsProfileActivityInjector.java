package com.dalnevan.uae.ui.profile.myaccount;

/**
 * Injects the dependencies of {@link UdsProfileActivity}; implemented by the generated component.
 */
public interface UdsProfileActivityInjector {
    /**
     * UdsProfileBaseActivity.inject() calls this with the unwrapped activity; its injected flag
     * allows one call.
     */
    void inject(UdsProfileActivity activity);
}
