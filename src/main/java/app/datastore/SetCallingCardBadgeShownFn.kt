/*
 * Stores false under dorneTixClickedKey, so CallingBadgeFlow stops emitting its default true.
 */
package app.datastore

import app.datastore.DataStoreManagerImp.Companion.dorneTixClickedKey
import androidx.datastore.preferences.core.MutablePreferences

// DataStoreManagerImp
internal suspend fun setCallingCardBadgeShownFn(preferences: MutablePreferences) {
    preferences[dorneTixClickedKey] = false
}
