package com.dalnevan.uae.ui.profile.myaccount;

/**
 * Second holder of the same class name as {@link MyAccountClassNames}.
 */
public final class MyAccountClassNamesAlt {

    /**
     * Nothing links this to MyAccountClassNames.className, so change both values together.
     */
    public static String className = "com.dalnevan.uae.ui.profile.myaccount.v0";
}
