/*
 * Keeps a device-token cache in its own preferences file, opened lazily on first access so that
 * building the object does no disk work. It stores a last-deleted timestamp and removes the
 * entries keyed by each PushProvider value.
 */
package messaging.prefs

import android.content.Context
import android.content.SharedPreferences

import push.provider.PushProvider

internal class DeviceTokenCache(
    context: Context
) {

    companion object {
        private const val PREFERENCE_NAME = "com.sendbird.sdk.messaging.device_token_cache_preference"
        private const val KEY_LAST_DELETED_AT = "device_token_last_deleted_at"
    }

    private val preferences: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)
    }

    private val pref get() = preferences.value

    fun getLastDeletedAt(): Long {
        // Returns 0 when nothing has been stored yet.
        return pref.getLong(KEY_LAST_DELETED_AT, 0L)
    }

    fun setLastDeletedAt(value: Long) {
        pref.edit().putLong(KEY_LAST_DELETED_AT, value).apply()
    }

    @Synchronized
    fun clear() {
        pref.edit().clear().apply()
    }

    @Synchronized
    fun clearTokenKeys() {
        val editor = pref.edit()

        // All removals go into one editor, so they are applied together.
        PushProvider.values().forEach {
            editor.remove(it.value)
        }

        editor.apply()
    }
}
