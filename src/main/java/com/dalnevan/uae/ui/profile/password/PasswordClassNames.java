package com.dalnevan.uae.ui.profile.password;

/**
 * Holds a fully qualified class name of this package as a string.
 */
public final class PasswordClassNames {

    /**
     * A string rather than a class literal, so a class rename does not update it.
     */
    public static String className = "com.dalnevan.uae.ui.profile.password.m";
}
