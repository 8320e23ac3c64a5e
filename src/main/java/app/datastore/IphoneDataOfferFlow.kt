/*
 * Turns each upstream Preferences snapshot into the Boolean stored under showIphoneDataOfferKey.
 */
package app.datastore

import app.datastore.DataStoreManagerImp.Companion.showIphoneDataOfferKey
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// DataStoreManagerImp
internal class IphoneDataOfferFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect starts a new collection of the upstream flow, and a missing key emits true.
        upstream.collect { preferences ->
            collector.emit(preferences[showIphoneDataOfferKey] ?: true)
        }
    }
}
