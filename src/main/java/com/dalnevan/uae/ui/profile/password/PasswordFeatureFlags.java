package com.dalnevan.uae.ui.profile.password;

/**
 * Always on: isEnabled() returns true without consulting anything.
 */
public final class PasswordFeatureFlags {

    private PasswordFeatureFlags() {
    }

    public static boolean isEnabled() {
        return true;
    }
}
