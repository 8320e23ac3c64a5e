/*
 * Caches one PopularHelpCenterArticle in memory and mirrors it as JSON in the default shared
 * preferences. getPopularArticle reads the stored JSON only while the memory copy is null.
 * setPopularArticle replaces the memory copy first, then writes or clears the stored JSON.
 */
package com.dalnevan.uae.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalnevan.uae.api.services.GsonDateParsingErrorRepressor;
import com.dalnevan.uae.model.PopularHelpCenterArticle;

import java.util.Date;

public class PopularArticleStore {

    private static PopularHelpCenterArticle cachedPopularArticle;

    public static PopularHelpCenterArticle getPopularArticle() {

        // A missing key or a failed parse also leaves the cache null, so each such call reads and
        // parses the preferences again.
        if (cachedPopularArticle == null) {
            final SharedPreferences defaultPrefs = PrefsHelper.getDefaultPrefs();
            final String jsonVersion = defaultPrefs.getString("PREF_CLIENT_POPULAR_ARTICLE", null);
            //build tight parse...
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new GsonDateParsingErrorRepressor())
                    .create();
            if (jsonVersion != null) {
                try {
                    cachedPopularArticle = gson.fromJson(jsonVersion, PopularHelpCenterArticle.class);
                } catch (Exception e) {
                    // A parse failure is only logged; the cache stays null and null is returned.
                    AppLogger.logExceptionWithTag("Getting suggested article stored json caused an exception", e);
                }
            }
        }
        return cachedPopularArticle;
    }


    public static void setPopularArticle(PopularHelpCenterArticle popularArticle) {

        // The memory copy changes even if serialising or storing below throws.
        cachedPopularArticle = popularArticle;

        if (popularArticle != null) {
            try {
                //serialize the suggested info...
                Gson gson = new Gson();
                final String jsonVersion = gson.toJson(popularArticle);
                //store the JSON version...
                final SharedPreferences defaultPrefs = PrefsHelper.getDefaultPrefs();
                // apply queues the write asynchronously, so the method returns before the value
                // reaches disk.
                defaultPrefs.edit()
                        .putString("PREF_CLIENT_POPULAR_ARTICLE", jsonVersion)
                        .apply();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Storing suggested info from stored json caused an exception", e);
            }
        } else {
            // Storing null under the key removes it, so a later load in a fresh process finds
            // nothing and returns null.
            PrefsHelper.getDefaultPrefs()
                    .edit()
                    .putString("PREF_CLIENT_POPULAR_ARTICLE", null)
                    .apply();
        }

    }
}
