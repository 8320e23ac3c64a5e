package com.dalnevan.uae.feature_account_termination.presentation.fragment;

/**
 * Dependency injector for {@link PausePlanNotNowFragment}.
 */
public interface PausePlanNotNowFragmentInjector {
    /**
     * The parameter is the concrete fragment type, so each fragment class needs its own injector
     * interface.
     */
    void inject(PausePlanNotNowFragment pausePlanNotNowFragment);
}
