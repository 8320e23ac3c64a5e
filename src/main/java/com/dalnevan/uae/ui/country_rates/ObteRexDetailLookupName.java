package com.dalnevan.uae.ui.country_rates;

public final class ObteRexDetailLookupName {

    /**
     * Non-final, so it can be reassigned; ObteRexDetailLookupNameCopy keeps a separate field.
     */
    public static String className = "com.dalnevan.uae.ui.country_rates.t";
}
