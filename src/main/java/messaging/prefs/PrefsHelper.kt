/*
 * Shared get, put, remove and clear routines that the lifecycle and local-cache prefs objects call
 * with themselves as the accessor. Each routine runs validate and then works through the
 * accessor's nullable preferences, so a null handle turns reads into null and writes into no-ops.
 * Reads check contains first, so a missing key yields null instead of the type's default value.
 */
package messaging.prefs

import android.content.SharedPreferences

internal object PrefsHelper {
    fun remove(accessor: PrefsAccessor, key: String) {
        accessor.validate()

        // The edit is skipped when the key is absent.
        accessor.preferences?.takeIf { it.contains(key) }?.let {
            it.edit().remove(key).apply()
        }
    }

    fun clearAll(accessor: PrefsAccessor) {
        accessor.validate()

        accessor.preferences?.edit()?.clear()?.apply()
    }

    fun getBoolean(accessor: PrefsAccessor, key: String): Boolean? {
        accessor.validate()

        // The contains check is what tells a stored false apart from a missing key; the false
        // default is never returned for an absent key.
        return accessor.preferences?.takeIf { it.contains(key) }?.getBoolean(key, false)
    }

    fun getString(accessor: PrefsAccessor, key: String): String? {
        accessor.validate()

        return accessor.preferences?.takeIf { it.contains(key) }?.getString(key, "")
    }

    fun getInteger(accessor: PrefsAccessor, key: String): Int? {
        accessor.validate()

        return accessor.preferences?.takeIf { accessor.validate(); it.contains(key) }?.getInt(key, 0)
    }

    fun getLong(accessor: PrefsAccessor, key: String): Long? {
        accessor.validate()

        return accessor.preferences?.takeIf { it.contains(key) }?.getLong(key, 0L)
    }

    fun putBoolean(accessor: PrefsAccessor, key: String, value: Boolean) {
        accessor.validate()

        // apply updates the in-memory values at once, so later reads see them, but it writes to
        // disk asynchronously.
        accessor.preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    fun putString(accessor: PrefsAccessor, key: String, value: String) {
        accessor.validate()

        accessor.preferences?.edit()?.putString(key, value)?.apply()
    }

    fun putInt(accessor: PrefsAccessor, key: String, value: Int) {
        accessor.validate()

        accessor.preferences?.edit()?.putInt(key, value)?.apply()
    }

    fun putLong(accessor: PrefsAccessor, key: String, value: Long) {
        accessor.validate()

        accessor.preferences?.edit()?.putLong(key, value)?.apply()
    }

    fun PrefsAccessor.validate() {
        // Nothing is checked here.
    }
}
