/*
 * Holds a fully qualified class name in a mutable static field, assigned once when the class
 * loads.
 */
package com.dalnevan.uae.ui.updatefamily;

public final class UpdateFamilyFragmentKeys {
    public static String fragmentClassName;

    static {
        fragmentClassName = "com.dalnevan.uae.ui.updatefamily.r";
    }
}
