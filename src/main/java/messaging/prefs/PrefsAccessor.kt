/*
 * Lets PrefsHelper read and write any prefs object through its nullable preferences handle.
 */
package messaging.prefs

import android.content.SharedPreferences

interface PrefsAccessor {
    val preferences: SharedPreferences?

    fun getBoolean(key: String): Boolean?

    fun getString(key: String): String?
}
