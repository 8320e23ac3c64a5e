/*
 * Gives static access to preferences through the VirginApp.getInstance() application. getBoolean
 * and putBoolean pass straight to the "2" variants, which use the default shared preferences.
 * getAppPrefs creates one AppPreferences on first use and hands it out as SharedPreferences.
 */
package com.dalnevan.uae.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalnevan.uae.VirginApp;

import preferences.AppPreferences;

public class Prefs {

    public static boolean getBoolean2(final String key, final boolean defValue) {
        return getDefaultPrefs().getBoolean(key, defValue);
    }

    private static AppPreferences appPrefs;

    public static SharedPreferences getAppPrefs() {
        if (appPrefs == null) {
            appPrefs = new AppPreferences(VirginApp.getInstance());
        }
        return appPrefs;
    }

    public static SharedPreferences getDefaultPrefs() {
        return PreferenceManager.getDefaultSharedPreferences(VirginApp.getInstance());
    }

    public static void putBoolean2(final String key, final boolean value) {
        // apply() changes the in-memory preferences at once, so a read right after sees the new
        // value, but the write to disk finishes in the background.
        getDefaultPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(final String key, final boolean defValue) {
        return getBoolean2(key, defValue);
    }

    public static void putBoolean(final String key, final boolean value) {
        putBoolean2(key, value);
    }
}
