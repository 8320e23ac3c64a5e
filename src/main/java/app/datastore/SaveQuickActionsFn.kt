/*
 * Writes the order values of the given items into preferences as one comma-separated string.
 */
package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.dalnevan.uae.uds.navigation.NavigationItem

// DataStoreManagerImp
internal suspend fun saveQuickActionsFn(preferences: MutablePreferences, list: List<NavigationItem>) {
    val key = stringPreferencesKey("QUICK_ACTIONS_CUSTOMISE")
    // For items with order 3, 1 and 2 this stores "3,1,2", keeping list order.
    val ids = list.map { it.order }.joinToString(",")
    preferences[key] = ids
}
