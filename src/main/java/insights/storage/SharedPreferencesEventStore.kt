/*
 * Stores Insights events in SharedPreferences by mapping each event and serializing the mapped
 * record. Reading runs the same chain in reverse.
 */
package insights.storage

import android.content.SharedPreferences
import com.algolia.search.model.insights.InsightsEvent
import com.algolia.instantsearch.insights.internal.extension.c_2
import mapper.EventRecordSerializer
import mapper.InsightsEventMapper

/**
 * [EventStore] backed by [SharedPreferences].
 */
internal class SharedPreferencesEventStore(private val preferences: SharedPreferences) : EventStore {

    /**
     * Because of toSet(), records that serialize identically are kept only once.
     */
    override fun write(events: List<InsightsEvent>) {
        c_2.d(preferences, events.map(InsightsEventMapper::map).map(EventRecordSerializer::serialize).toSet())
    }

    /**
     * Each stored record is deserialized first and then unmapped back into an InsightsEvent.
     */
    override fun read(): List<InsightsEvent> =
        c_2.a(preferences).map(EventRecordSerializer::deserialize).map(InsightsEventMapper::unmap)
}
