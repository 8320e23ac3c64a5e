package com.dalnevan.uae.ui.profile.myaccount;

/**
 * Holds a fully qualified class name of this package as a string.
 */
public final class MyAccountClassNames {

    /**
     * This is a plain string, not a class literal, so renaming the class it names leaves it stale.
     */
    public static String className = "com.dalnevan.uae.ui.profile.myaccount.v0";
}
