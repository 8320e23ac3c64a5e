package device

import android.content.Context
import android.preference.PreferenceManager

/** The device facts the intro screen sends to the backend. */
object DeviceInfo {

    /** The push token stored under "push_token", or null while none is known. */
    @JvmStatic
    fun getPushToken(context: Context): String? =
        PreferenceManager.getDefaultSharedPreferences(context).getString("push_token", null)
}
