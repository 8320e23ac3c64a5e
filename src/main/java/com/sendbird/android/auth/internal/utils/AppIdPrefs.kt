package com.sendbird.android.auth.internal.utils

import android.content.SharedPreferences
import logging2.Logger2

/**
 * Utility function to persist application id and clear preferences whenever it changes
 */
internal fun SharedPreferences.clearIfAppIdChanged(appId: String) {
    val prevAppId = getString("PREFERENCE_KEY_APP_ID", null)
    // A missing stored id reads as null, so this also clears on first use. clear() drops every
    // key, then the new id is stored in the same edit.
    if (prevAppId != appId) {
        Logger2.debug("clear preferences because app id changed to $appId")
        edit().clear().putString("PREFERENCE_KEY_APP_ID", appId).apply()
    }
}
