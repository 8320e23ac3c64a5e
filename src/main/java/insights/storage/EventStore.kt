package insights.storage

import com.algolia.search.model.insights.InsightsEvent

/**
 * Storage for insights events, written and read back as whole lists.
 */
internal interface EventStore {

    /**
     * Saves [events] to the [EventStore].
     */
    fun write(events: List<InsightsEvent>)

    /**
     * Read the [InsightsEvent]s from the [EventStore].
     */
    fun read(): List<InsightsEvent>
}
