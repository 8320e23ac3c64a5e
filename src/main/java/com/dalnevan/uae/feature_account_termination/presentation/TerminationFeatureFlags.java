/*
 * Gates the account termination feature; isEnabled returns true unconditionally.
 */
package com.dalnevan.uae.feature_account_termination.presentation;

public final class TerminationFeatureFlags {
    private TerminationFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
