/*
 * Caches a SIMDetailsResponse in a static field and mirrors it as JSON in the default shared
 * preferences. It is loaded lazily on the first getter call and overwritten or cleared through the
 * setter.
 */
package com.dalnevan.uae.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalnevan.uae.api.services.GsonDateParsingErrorRepressor;
import com.dalnevan.uae.model.SIMDetailsResponse;

import java.util.Date;

public class SimDetailsStore {

    private static SIMDetailsResponse simDetails;

    @Nullable
    public static SIMDetailsResponse getSimDetails() {
        // Preferences are read only while the cache is null; once a value is loaded or set, later
        // calls return that same object without touching storage.
        if (simDetails == null) {
            // Get from pref
            final String soString = PrefsHelper.getDefaultPrefs().getString("PREF_SIMS_DETAILS ", null);
            // Prepare gson
            final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateParsingErrorRepressor()).create();
            if (soString != null) {
                try {
                    simDetails = gson.fromJson(soString, SIMDetailsResponse.class);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag("Getting PREF_SIMS_DETAILS stored json caused an exception", e);
                }
            }
        }
        return simDetails;
    }

    public static void setSimDetails(SIMDetailsResponse simDetails) {
        SimDetailsStore.simDetails = simDetails;
        if (SimDetailsStore.simDetails != null) {
            try {
                // Prepare gson
                final Gson gson = new Gson();
                final String json = gson.toJson(SimDetailsStore.simDetails);
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_SIMS_DETAILS ", json).apply();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Setting PREF_SIMS_DETAILS stored json caused an exception", e);
            }
        } else {
            // Passing null clears both the cache and the stored key.
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_SIMS_DETAILS ", null).apply();
        }
    }
}
