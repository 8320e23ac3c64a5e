/*
 * Keeps a single FaqGroup in the default SharedPreferences as JSON under "PREF_FAQS_GROUPE".
 * Saving goes through the stored value: a new group replaces the old one only when its priority is
 * strictly higher, and passing null wipes it. Reading returns null when nothing is stored or the
 * JSON cannot be parsed.
 */
package com.dalnevan.uae.util;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.dalnevan.uae.model.enums.FaqGroup;

public class FaqGroupStore {

    public static FaqGroup getFaqGroup() {
        SharedPreferences preferences = PrefsHelper.getDefaultPrefs();
        String jsonData = preferences.getString("PREF_FAQS_GROUPE", null);
        FaqGroup group = null;
        if (jsonData != null) {
            try {
                group = new Gson().fromJson(jsonData, FaqGroup.class);
            } catch (Exception e) {
                AppLogger.logException(e);
            }
        }
        return group;
    }

    /**
     * Priority rule, traced: stored 2, new 3 replaces it; new 2 or 1 is dropped silently. Because
     * of this, the only way to lower the priority is to save null first.
     */
    public static void saveFaqGroup(FaqGroup group) {
        FaqGroup oldGroup = getFaqGroup();
        if (group != null) {
            if (oldGroup != null) {
                if (group.getPriority() > oldGroup.getPriority()) {
                    try {
                        PrefsHelper.getDefaultPrefs().edit().putString("PREF_FAQS_GROUPE", new Gson().toJson(group)).apply();
                    } catch (Exception e) {
                        AppLogger.logException(e);
                    }
                }
            } else {
                try {
                    PrefsHelper.getDefaultPrefs().edit().putString("PREF_FAQS_GROUPE", new Gson().toJson(group)).apply();
                } catch (Exception e) {
                    AppLogger.logException(e);
                }
            }
        } else {
            // In SharedPreferences, putString with a null value removes the key, so the next
            // getFaqGroup returns null.
            PrefsHelper.getDefaultPrefs().edit().putString("PREF_FAQS_GROUPE", null).apply();
        }
    }

}
