/*
 * Gives access to two preference stores. One is the default shared preferences, looked up from the
 * application instance on each call. The other is a single AppPreferences object, created on first
 * use and then kept in a static field. The boolean helpers and the getPreferences and
 * getDefaultSharedPreferences aliases all use the default store.
 */
package com.dalnevan.uae.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dalnevan.uae.VirginApp;

import preferences.AppPreferences;

public class PrefsHelper {
    private static AppPreferences appPrefs;

    public static boolean getBooleanPref(String key, boolean defValue) {
        return getDefaultPrefs().getBoolean(key, defValue);
    }

    public static SharedPreferences getAppPrefs() {
        if (appPrefs == null) {
            appPrefs = new AppPreferences(VirginApp.getInstance());
        }
        return appPrefs;
    }

    public static SharedPreferences getDefaultPrefs() {
        return PreferenceManager
                .getDefaultSharedPreferences(VirginApp.getInstance());
    }

    public static void putBooleanPref(String key, boolean value) {
        getDefaultPrefs().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getBooleanPref(key, defValue);
    }

    public static SharedPreferences getPreferences() {
        return getDefaultPrefs();
    }

    public static SharedPreferences getDefaultSharedPreferences() {
        return getDefaultPrefs();
    }
}
