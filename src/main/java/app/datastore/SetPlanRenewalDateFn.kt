/*
 * Stores the given Long under planRenewalDateKey, replacing any earlier value in the preferences
 * being edited.
 */
package app.datastore

import app.datastore.DataStoreManagerImp.Companion.planRenewalDateKey
import androidx.datastore.preferences.core.MutablePreferences

// DataStoreManagerImp
internal suspend fun setPlanRenewalDateFn(preferences: MutablePreferences, value: Long) {
    preferences[planRenewalDateKey] = value
}
