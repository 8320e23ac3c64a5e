package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

/**
 * Reads and writes boolean flags in a private shared-preferences file named UDS_PREF.
 */
class UdsPreferences(context: Context) {

    private val prefs : SharedPreferences = context.getSharedPreferences( "UDS_PREF" , Context.MODE_PRIVATE )

    fun getFlag(key: String, defaultValue: Boolean): Boolean =
        prefs.getBoolean( key , defaultValue )

    /**
     * The edit helper applies without committing, so the write reaches disk asynchronously.
     */
    fun putFlag(key: String, value: Boolean) = prefs.edit{
        putBoolean( key , value )
    }

}
