package com.dalnevan.uae.ui.profile.vat;

/**
 * Injects the dependencies of {@link VatActivity}; implemented by the generated component.
 */
public interface VatActivityInjector {
    /**
     * VatBaseActivity.inject() calls this, at most once per instance, because of its injected
     * flag.
     */
    void inject(VatActivity vat);
}
