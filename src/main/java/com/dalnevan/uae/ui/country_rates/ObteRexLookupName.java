package com.dalnevan.uae.ui.country_rates;

public final class ObteRexLookupName {

    /**
     * Non-final, so it can be reassigned; ObteRexLookupNameCopy keeps a separate field.
     */
    public static String className = "com.dalnevan.uae.ui.country_rates.o";
}
