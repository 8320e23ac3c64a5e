/*
 * Holds app-scoped settings in a private SharedPreferences file that initialize opens once and
 * that is read back through the nullable preferences property. Every get, put and remove passes
 * this object to PrefsHelper, so before initialize runs, reads return null and writes do nothing.
 * migrate copies values in from another accessor, and clearSessionKeys later removes two of the
 * keys migrate copies.
 */
package messaging.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.WorkerThread

internal object AppLifecyclePrefs : PrefsAccessor {
    private lateinit var pref : SharedPreferences

    val preferencesName: String
        get() = "com.sendbird.sdk.messaging.app_lifecycle_preference"

    override val preferences: SharedPreferences?
        @Synchronized get() = if (::pref.isInitialized) {
            pref
        } else {
            null
        }

    @WorkerThread
    @Synchronized
    fun initialize(context: Context): Boolean {
        // Repeat calls keep the file already opened and still return true.
        if (::pref.isInitialized) {
            return true
        }

        // Using the application context keeps this long-lived object from holding on to an
        // Activity passed in.
        pref = context.applicationContext.getSharedPreferences(
            preferencesName,
            Context.MODE_PRIVATE
        )

        return true
    }

    // Copies the app-level values over; the API host is only copied when none is stored yet.
    fun migrate(localCachePrefs: PrefsAccessor) {
        localCachePrefs.getString("KEY_CURRENT_APPID")?.let {
            putString("KEY_CURRENT_APPID", it)
        }
        localCachePrefs.getBoolean("KEY_SQLCIPHER_ENABLED")?.let {
            putBoolean("KEY_SQLCIPHER_ENABLED", it)
        }
        localCachePrefs.getString("KEY_CURRENT_API_HOST")?.let { apiHost ->
            if (getString("KEY_CURRENT_API_HOST") == null) {
                putString("KEY_CURRENT_API_HOST", apiHost)
            }
        }
    }

    /**
     * KEY_CURRENT_API_HOST stays in place; only the two keys that migrate copies unconditionally
     * are removed.
     */
    fun clearSessionKeys() {
        remove("KEY_CURRENT_APPID")
        remove("KEY_SQLCIPHER_ENABLED")
    }

    fun getLong(key: String): Long? {
        return PrefsHelper.getLong(this, key)
    }

    fun putBoolean(key: String, value: Boolean) {
        PrefsHelper.putBoolean(this, key, value)
    }

    fun putLong(key: String, value: Long) {
        PrefsHelper.putLong(this, key, value)
    }

    override fun getBoolean(key: String): Boolean? {
        return PrefsHelper.getBoolean(this, key)
    }

    override fun getString(key: String): String? {
        return PrefsHelper.getString(this, key)
    }

    fun putString(key: String, value: String) {
        PrefsHelper.putString(this, key, value)
    }

    fun remove(key: String) {
        PrefsHelper.remove(this, key)
    }
}
