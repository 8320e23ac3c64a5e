/*
 * Stores false under oneCountryDataRoamingClickedKey, so RoamingBadgeFlow emits false instead of
 * its default true.
 */
package app.datastore

import app.datastore.DataStoreManagerImp.Companion.oneCountryDataRoamingClickedKey
import androidx.datastore.preferences.core.MutablePreferences

// DataStoreManagerImp
internal suspend fun setRoamingCardBadgeShownFn(preferences: MutablePreferences) {
    preferences[oneCountryDataRoamingClickedKey] = false
}
