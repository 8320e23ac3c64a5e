/*
 * Web helpers: one clears the WebView cookie store unless a stored login flag is set, and the
 * other pulls URL-like words out of free text.
 */
package com.dalnevan.uae.util;

import android.util.Patterns;
import android.webkit.CookieManager;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class WebUtils {

    private WebUtils() {
    }


    public static void clearCookies() {
        boolean belmeTraIsLoggedIn = PrefsHelper.getAppPrefs().getBoolean("PREF_IS_BELMETRA_LOGIN ", false);
        if (!belmeTraIsLoggedIn) {
            // Removal runs asynchronously, and the callback only logs a debug line.
            CookieManager.getInstance().removeAllCookies(WebUtils::onCookiesCleared);
        }
    }

    private static void onCookiesCleared(Boolean value) {
        AppLogger.logDebug("cookieManager: cookies Deleted");
    }


    public static List<String> extractUrls(String input) {
        List<String> result = new ArrayList<String>();

        Pattern pattern = Patterns.WEB_URL;

        // Splitting on whitespace means each URL is found inside a single word. The whole word is
        // kept, including any surrounding punctuation.
        String[] tokens = input.split("\\s+");

        for (String word : tokens) {

            if (pattern.matcher(word).find()) {
                boolean alreadyHasHttp = word.toLowerCase().contains("http://") || word.toLowerCase().contains("https://");
                if (!alreadyHasHttp) {
                    //to let handsets know it's an url
                    word = "http://" + word;
                }
                result.add(word);
            }

        }

        return result;
    }


}
