/*
 * Holds user-scoped values in a private SharedPreferences file that initialize opens once; before
 * that, preferences is null, the delegated reads return null and writes do nothing. clearAll wipes
 * the whole file, and the other members pass single keys through to PrefsHelper.
 */
package messaging.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.WorkerThread

internal object UserLifecyclePrefs : PrefsAccessor {

    private lateinit var pref : SharedPreferences

    val preferencesName: String
        get() = "com.sendbird.sdk.messaging.user_lifecycle_preference"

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
        pref = context.applicationContext.getSharedPreferences(
            preferencesName,
            Context.MODE_PRIVATE
        )

        return true
    }

    fun clearAll() {
        PrefsHelper.clearAll(this)
    }

    fun putString(key: String, value: String) {
        PrefsHelper.putString(this, key, value)
    }

    override fun getBoolean(key: String): Boolean? {
        return PrefsHelper.getBoolean(this, key)
    }

    override fun getString(key: String): String? {
        return PrefsHelper.getString(this, key)
    }
}
