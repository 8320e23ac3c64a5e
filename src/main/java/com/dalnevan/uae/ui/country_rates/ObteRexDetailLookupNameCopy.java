/*
 * Starts equal to ObteRexDetailLookupName's value but is changed independently of it.
 */
package com.dalnevan.uae.ui.country_rates;

public final class ObteRexDetailLookupNameCopy {

    public static String className = "com.dalnevan.uae.ui.country_rates.t";
}
