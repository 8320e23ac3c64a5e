/*
 * Turns each upstream Preferences snapshot into the Boolean stored under
 * oneCountryDataRoamingClickedKey.
 */
package app.datastore

import app.datastore.DataStoreManagerImp.Companion.oneCountryDataRoamingClickedKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// DataStoreManagerImp
internal class RoamingBadgeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Repeated equal values are not filtered; a missing key emits true until
        // setRoamingCardBadgeShownFn writes false.
        upstream.collect { preferences ->
            collector.emit(preferences[oneCountryDataRoamingClickedKey] ?: true)
        }
    }
}
