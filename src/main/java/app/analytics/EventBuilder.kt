/*
 * Builds one JSON body through chained addField calls; send nests it under the section name and
 * posts it to the event bus.
 */
package app.analytics

import app.eventbus.BusEventType
import app.eventbus.EventBus
import org.json.JSONObject

internal class EventBuilder(
    private val section : EventSection
) {
    private val body = JSONObject()

    fun addField(key : String, value : Any?): EventBuilder {

        // Null is stored as JSONObject.NULL, because org.json removes the key when put is given
        // plain null.
        body.put(key, value ?: JSONObject.NULL)

        return this
    }

    fun send() {
        val logBody = JSONObject().put(section.name, body)
        // Post to Event Bus

        EventBus.post(BusEventType.CLIENT_BEHAVIOR, logBody)
    }

}
