/*
 * Keeps one process-wide business configuration, created on first use, which is read from the
 * default shared preferences as JSON and written back there whenever a non-null replacement is
 * set. Both accessors are synchronized on the single instance.
 */
package com.dalnevan.uae.util;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalnevan.uae.domain.models.config.BusinessConfig;

public class BusinessConfigManager {

    private static BusinessConfigManager instance;
    private BusinessConfig config;

    private BusinessConfigManager() {
        // exists only to defeat instantiation
    }

    @NonNull
    public static synchronized BusinessConfigManager getInstance() {
        if (instance == null) {
            instance = new BusinessConfigManager();
        }
        return instance;
    }

    @NonNull
    public synchronized BusinessConfig getConfig() {
        // Loads only while nothing is cached. An absent key, malformed JSON or a parsed null all
        // fall back to a default-constructed config, so this never returns null.
        if (config == null) {
            String json = PrefsHelper.getDefaultPrefs().getString("PREF_BUSINESS_CONFIG", null);
            if (json != null) {
                try {
                    config = new Gson().fromJson(json, BusinessConfig.class);
                } catch (JsonSyntaxException e) {
                    config = null;
                }
            }
            if (config == null) {
                config = new BusinessConfig();
            }
        }
        return config;
    }

    public synchronized void setConfig(BusinessConfig config) {
        // A null argument is ignored, and the cache and the stored JSON stay as they were.
        if (config != null) {
            this.config = config;
            String json = new Gson().toJson(config);
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_BUSINESS_CONFIG", json).apply();
        }
    }

}
