/*
 * Holds a fully qualified class name in a mutable static field, assigned once when the class
 * loads.
 */
package com.dalnevan.uae.ui.updatefamily;

public final class UpdateFamilyFragmentPaths {
    public static String fragmentClassPath;

    static {
        fragmentClassPath = "com.dalnevan.uae.ui.updatefamily.r";
    }
}
