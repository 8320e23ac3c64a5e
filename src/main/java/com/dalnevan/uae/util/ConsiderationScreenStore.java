/*
 * Keeps one ConsiderationScreenDetails in a static field backed by JSON in the default shared
 * preferences. The getter loads and caches it on first use, and the setter replaces the cache and
 * then writes or clears the stored JSON.
 */
package com.dalnevan.uae.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalnevan.uae.api.services.GsonDateParsingErrorRepressor;
import com.dalnevan.uae.model.ConsiderationScreenDetails;

import java.util.Date;

public class ConsiderationScreenStore {

    /**
     * Null means not yet loaded or nothing stored, so each getter call reads preferences again
     * while it stays null.
     */
    private static ConsiderationScreenDetails considerationScreenDetails;

    public static ConsiderationScreenDetails getConsiderationScreenDetails() {
        if (considerationScreenDetails == null) {
            // Get from pref
            final String soString = PrefsHelper.getDefaultPrefs().getString("PREF_CONSIDERATION_SCREEN", null);
            // Prepare gson
            final Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new GsonDateParsingErrorRepressor()).create();
            if (soString != null) {
                // Parse failures are logged and leave the cache null instead of throwing to the
                // caller.
                try {
                    considerationScreenDetails = gson.fromJson(soString, ConsiderationScreenDetails.class);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag("Getting consideration screen details caused an exception", e);
                }
            }
        }
        return considerationScreenDetails;
    }

    public static void setConsiderationScreenDetails(ConsiderationScreenDetails considerationScreenDetails) {
        // The cache is assigned before saving, so if serialization fails the in-memory value is
        // new while preferences keep the old JSON.
        ConsiderationScreenStore.considerationScreenDetails = considerationScreenDetails;
        if (ConsiderationScreenStore.considerationScreenDetails != null) {
            try {
                // Prepare gson
                final Gson gson = new Gson();
                final String json = gson.toJson(ConsiderationScreenStore.considerationScreenDetails);
                PrefsHelper.getDefaultPrefs().edit().putString("PREF_CONSIDERATION_SCREEN", json).apply();
            } catch (Exception e) {
                AppLogger.logExceptionWithTag("Storing consideration screen details caused an exception", e);
            }
        } else {
            // Storing null for the key removes it, so after a restart the getter returns null.
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_CONSIDERATION_SCREEN", null).apply();
        }
    }
}
