/*
 * Keeps one SIMDetailsResponse in a static field, mirrored as JSON under a single preferences key.
 * Reads load the stored JSON on demand with a Gson that uses GsonDateParsingErrorRepressor for
 * Date; both setters replace the field and write it back with a plain Gson, or clear the key when
 * the value is null.
 */
package com.dalnevan.uae.util;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalnevan.uae.api.services.GsonDateParsingErrorRepressor;
import com.dalnevan.uae.model.SIMDetailsResponse;

import java.util.Date;

public class SimDetailsCache {
    private static SIMDetailsResponse cachedSimDetails;

    @Nullable
    public static SIMDetailsResponse getSimDetails() {
        // Loading only happens while nothing is cached, so after a failed parse, which is logged
        // and leaves the field null, every later call tries again.
        if (cachedSimDetails == null) {
            String simsDetailsJson = Prefs.getDefaultPrefs().getString("PREF_SIMS_DETAILS ", null);
            Gson gson = new GsonBuilder()
                    .registerTypeAdapter(Date.class, new GsonDateParsingErrorRepressor())
                    .create();

            if (simsDetailsJson != null) {
                try {
                    cachedSimDetails = gson.fromJson(simsDetailsJson, SIMDetailsResponse.class);
                } catch (Exception e) {
                    Logger2.logException("Getting PREF_SIMS_DETAILS stored json caused an exception", e);
                }
            }
        }

        return cachedSimDetails;
    }

    public static void setSimDetails(SIMDetailsResponse value) {
        cachedSimDetails = value;

        if (value != null) {
            try {
                String json = new Gson().toJson(cachedSimDetails);
                Prefs.getDefaultPrefs().edit().putString("PREF_SIMS_DETAILS ", json).apply();
            } catch (Exception e) {
                Logger2.logException("Setting PREF_SIMS_DETAILS stored json caused an exception", e);
            }
        } else {
            Prefs.getDefaultPrefs().edit().putString("PREF_SIMS_DETAILS ", null).apply();
        }
    }

    public static void setSimDetailsJson(String json) {
        // Parsing finishes before the field is assigned, so if fromJson throws, the cache and the
        // stored JSON stay as they were; a null result clears both.
        cachedSimDetails = new GsonBuilder()
                .registerTypeAdapter(Date.class, new GsonDateParsingErrorRepressor())
                .create()
                .fromJson(json, SIMDetailsResponse.class);

        if (cachedSimDetails != null) {
            try {
                String forStorage = new Gson().toJson(cachedSimDetails);
                Prefs.getDefaultPrefs().edit().putString("PREF_SIMS_DETAILS ", forStorage).apply();
            } catch (Exception e) {
                Logger2.logException("Setting PREF_SIMS_DETAILS stored json caused an exception", e);
            }
        } else {
            Prefs.getDefaultPrefs().edit().putString("PREF_SIMS_DETAILS ", null).apply();
        }
    }
}
