/*
 * Keeps one random UUID in the app's private SharedPreferences and returns it as the device id for
 * stat requests, creating it on the first read.
 */
package com.sendbird.android.auth.stat

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

internal class DeviceIdStore(context: Context) {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(
            "com.sendbird.sdk.messaging.stats_info_preference",
            Context.MODE_PRIVATE,
        )
    }

    /**
     * Gets the device id which is used for stats, creating and storing one if none exists.
     */
    fun getDeviceId(): String {
        var deviceId = preferences.getString(PREFERENCE_KEY_DEVICE_ID, null)
        // When no id is stored, a new UUID is made. apply writes it in the background, and the
        // caller gets the value at once.
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            preferences.edit().putString(PREFERENCE_KEY_DEVICE_ID, deviceId).apply()
        }
        return deviceId
    }

    companion object {
        private const val PREFERENCE_KEY_DEVICE_ID = "PREFERENCE_KEY_STAT_DEVICE_ID"
    }
}
