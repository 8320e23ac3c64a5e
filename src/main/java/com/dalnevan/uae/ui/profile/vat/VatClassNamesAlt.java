package com.dalnevan.uae.ui.profile.vat;

/**
 * Second holder of the same class name as {@link VatClassNames}.
 */
public final class VatClassNamesAlt {

    /**
     * Must be edited together with VatClassNames.className; nothing enforces that the two are
     * equal.
     */
    public static String className = "com.dalnevan.uae.ui.profile.vat.v0";
}
