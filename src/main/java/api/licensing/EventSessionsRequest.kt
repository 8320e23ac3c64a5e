/*
 * Wraps a list of TelemetryEvent objects under the "records" key for sending.
 */
package api.licensing

import app.logging.TelemetryEvent
import com.google.gson.annotations.SerializedName

data class EventSessionsRequest(
    @field:SerializedName("records") val records: List<TelemetryEvent>
)
