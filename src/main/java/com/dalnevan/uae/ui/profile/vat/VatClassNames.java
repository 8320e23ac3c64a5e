package com.dalnevan.uae.ui.profile.vat;

/**
 * Holds a fully qualified class name of this package as a string.
 */
public final class VatClassNames {

    /**
     * Plain text, so it is not updated when the named class moves or is renamed.
     */
    public static String className = "com.dalnevan.uae.ui.profile.vat.v0";
}
