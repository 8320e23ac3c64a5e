/*
 * Wraps one private SharedPreferences file, opened on first use through the SDK context, behind
 * typed read helpers and a batch writer. The writer stores strings, longs and booleans and removes
 * keys mapped to null, and the other objects read and write values here by string key.
 */
package app.util3

import android.content.Context
import app.android.gson
import app.async.SdkEntry
import app.settings2.ABFlags

internal object AppPreferences {

    private const val Prefs = "com.calnevia.live"
    /**
     * The lazy delegate defers opening the file until the first read or write, so the SDK context
     * only needs to be available by then.
     */
    private val preferences = lazy { SdkEntry.requireContext.getSharedPreferences(Prefs, Context.MODE_PRIVATE) }

    fun putValues(vararg values: Pair<String, Any?>) {
        preferences.value.edit().apply {
            for ((key, value) in values) {
                // A value of any other type, such as an Int, matches no branch and is skipped
                // without being written.
                when(value) {
                    is String -> putString(key, value)
                    is Long -> putLong(key, value)
                    is Boolean -> putBoolean(key, value)
                    null -> remove(key) // Remove item if value is null
                }
            }
        }.apply()
    }

    fun getBoolean3(key: String): Boolean {
        return preferences.value.getBoolean(key, false)
    }

    fun setTrue(key: String) {
        preferences.value.edit().putBoolean(key, true).apply()
    }


    /**
     * Parses the JSON text stored under the configs key into ABFlags with the shared gson
     * instance.
     */
    fun getAbTestingConfigs() = gson.fromJson(preferences.value.getString("com.calnevia.live.KEY_AB_TESTING_CONFIGS", null), ABFlags::class.java)

    fun getString2(key: String) = preferences.value.getString(key, null)
}
