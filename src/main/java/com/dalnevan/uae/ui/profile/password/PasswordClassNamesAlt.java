package com.dalnevan.uae.ui.profile.password;

/**
 * Second holder of the same class name as {@link PasswordClassNames}.
 */
public final class PasswordClassNamesAlt {

    /**
     * Independent copy of PasswordClassNames.className; the two are kept equal only by editing
     * both.
     */
    public static String className = "com.dalnevan.uae.ui.profile.password.m";
}
