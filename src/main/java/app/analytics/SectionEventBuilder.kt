/*
 * Collects key/value pairs for one section, then nests them under the section's name and sends
 * them as a client-behavior analytics event.
 */
package app.analytics

import org.json.JSONObject
import telemetry.AnalyticsSender
import telemetry.EventCategory

class SectionEventBuilder internal constructor(private val section: Section) {
    private val json = JSONObject()

    /**
     * A null value is stored as JSONObject.NULL so the key still appears; apply returns this
     * builder for chaining.
     */
    fun put(key: String, value: Any?) = apply {
        json.put(key, value ?: JSONObject.NULL)
    }

    fun send() {
        val obj = JSONObject().put(section.name, json)
        AnalyticsSender.send(EventCategory.CLIENT_BEHAVIOR, obj)
    }
}
