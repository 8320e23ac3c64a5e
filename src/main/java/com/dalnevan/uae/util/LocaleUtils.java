/*
 * Reports the language code of the current default locale, such as "en".
 */
package com.dalnevan.uae.util;

import androidx.annotation.NonNull;

import java.util.Locale;

public final class LocaleUtils {
    @NonNull
    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    private LocaleUtils() {
    }
}
