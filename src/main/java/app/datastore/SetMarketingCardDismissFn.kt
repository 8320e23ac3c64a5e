/*
 * Writes the given dismissal flag under marketingCardDismissedKey in the preferences being edited,
 * overwriting any earlier value.
 */
package app.datastore

import app.datastore.DataStoreManagerImp.Companion.marketingCardDismissedKey
import androidx.datastore.preferences.core.MutablePreferences

// DataStoreManagerImp
internal suspend fun setMarketingCardDismissFn(preferences: MutablePreferences, value: Boolean) {
    preferences[marketingCardDismissedKey] = value
}
