/*
 * Holds local-cache state, mainly channel sync tokens and the changelog base timestamp, in a
 * private SharedPreferences file that initialize opens once. Each typed get and put passes this
 * object to PrefsHelper, so before initialize runs, reads return null and writes do nothing.
 * clearSyncTokens drops the sync-progress keys one at a time, while preserveChangelogBase wipes
 * the whole file and then writes back a single value.
 */
package messaging.prefs

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.WorkerThread

internal object LocalCachePrefs : PrefsAccessor {

    private lateinit var pref : SharedPreferences

    val preferencesName: String
        get() = "com.sendbird.sdk.messaging.local_cache_preference"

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

    // Clears everything but keeps the changelog base timestamp.
    fun preserveChangelogBase() {
        // Read before clearAll because clearAll removes it as well; for example, a stored 500 is
        // written back after the wipe, while a missing key stays missing.
        val tempChangelogBaseTs = getLong("KEY_CHANGELOG_BASE_TS")
        clearAll()

        if (tempChangelogBaseTs != null) {
            putLong("KEY_CHANGELOG_BASE_TS", tempChangelogBaseTs)
        }
    }

    /**
     * KEY_CHANGELOG_BASE_TS is not among these keys, and each remove skips absent keys, so calling
     * this on an already-cleared file changes nothing.
     */
    fun clearSyncTokens() {
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_LASTMESSAGE_V2")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_CHRONOLOGICAL_V2")
        remove("KEY_LAST_CHANNEL_SYNCED_TOKEN_FROM_ALPHABETICAL_V2")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_LASTMESSAGE")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_CHRONOLOGICAL")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN_BY_ALPHABETICAL")
        remove("KEY_CHANNEL_SYNC_COMPLETE")
        remove("KEY_FASTEST_COMPLETED_ORDER")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TOKEN")
        remove("KEY_LAST_CHANNEL_CHANGELOGS_SYNC_TS")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_LASTMESSAGE")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_CHRONOLOGICAL")
        remove("KEY_SYNCED_CHANNEL_URLS_BY_ALPHABETICAL")
    }

    /**
     * Empties the whole file, the changelog base timestamp included; preserveChangelogBase keeps
     * that one value.
     */
    fun clearAll() {
        PrefsHelper.clearAll(this)
    }

    fun getInt(key: String): Int? {
        return PrefsHelper.getInteger(this, key)
    }

    fun getLong(key: String): Long? {
        return PrefsHelper.getLong(this, key)
    }

    fun putBoolean(key: String, value: Boolean) {
        PrefsHelper.putBoolean(this, key, value)
    }

    override fun getBoolean(key: String): Boolean? {
        return PrefsHelper.getBoolean(this, key)
    }

    override fun getString(key: String): String? {
        return PrefsHelper.getString(this, key)
    }

    fun putInt(key: String, value: Int) {
        PrefsHelper.putInt(this, key, value)
    }

    fun putLong(key: String, value: Long) {
        PrefsHelper.putLong(this, key, value)
    }

    fun putString(key: String, value: String) {
        PrefsHelper.putString(this, key, value)
    }

    fun remove(key: String) {
        PrefsHelper.remove(this, key)
    }
}
