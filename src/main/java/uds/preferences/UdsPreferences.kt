/*
 * Stores boolean flags in the private UDS_PREF preferences file. putBoolean saves asynchronously
 * (commit = false), yet getBoolean on the same instance sees the new value at once.
 */
package uds.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

class UdsPreferences(
    context: Context
) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences(
            "UDS_PREF",
            Context.MODE_PRIVATE
        )


    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return prefs.getBoolean(key, defaultValue)
    }

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit(commit = false) {
            putBoolean(key, value)
        }
    }

}
