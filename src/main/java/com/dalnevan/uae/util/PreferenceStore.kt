/*
 * Gives access to three preference stores. The first is a private "user_preferences" file opened
 * through the application instance. The second is the app preferences from PrefsHelper. The third
 * is the default shared preferences, which holds the boolean flags. Writes use apply(), so other
 * readers see them at once while the disk write happens in the background.
 */
package com.dalnevan.uae.util

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import androidx.annotation.StringRes
import com.dalnevan.uae.VirginApp

/**
 * Shared preferences by scope: the signed-in user's own file, emptied by [clear] at sign-out, the
 * app's preferences, and flags in the default preferences that outlive the session.
 */
object PreferenceStore {
    private const val USER_PREFERENCES = "user_preferences"

    @JvmStatic
    fun getUserPreferences(): SharedPreferences =
        VirginApp.getInstance().getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE)

    @JvmStatic fun getPrefs(): SharedPreferences = getUserPreferences()
    @JvmStatic fun getPreferences(): SharedPreferences = getUserPreferences()
    @JvmStatic fun getInstance(): SharedPreferences = getUserPreferences()

    @JvmStatic fun getAppPreferences(): SharedPreferences = PrefsHelper.getAppPrefs()

    @JvmStatic
    fun getBoolean(context: Context, key: String, defValue: Boolean): Boolean =
        PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue)

    @JvmStatic
    fun getBoolean(context: Context, @StringRes keyRes: Int, defValue: Boolean): Boolean =
        getBoolean(context, context.getString(keyRes), defValue)

    @JvmStatic
    fun putBoolean(context: Context, key: String, value: Boolean) =
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply()

    @JvmStatic
    fun putBoolean(context: Context, @StringRes keyRes: Int, value: Boolean) =
        putBoolean(context, context.getString(keyRes), value)

    @JvmStatic
    fun clear(context: Context) =
        context.getSharedPreferences(USER_PREFERENCES, Context.MODE_PRIVATE).edit().clear().apply()
}
