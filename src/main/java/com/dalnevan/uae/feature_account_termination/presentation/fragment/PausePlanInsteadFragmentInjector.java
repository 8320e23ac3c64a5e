package com.dalnevan.uae.feature_account_termination.presentation.fragment;

/**
 * Dependency injector for {@link PausePlanInsteadFragment}.
 */
public interface PausePlanInsteadFragmentInjector {
    /**
     * The parameter is the concrete fragment type, so each fragment class needs its own injector
     * interface.
     */
    void inject(PausePlanInsteadFragment pausePlanInsteadFragment);
}
