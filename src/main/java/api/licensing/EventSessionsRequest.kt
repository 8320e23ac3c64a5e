package api.licensing

import app.logging.TelemetryEvent
import com.google.gson.annotations.SerializedName as c_2

/**
 * Records is non-null, so no events must be an empty list.
 */
data class EventSessionsRequest(
    @field:c_2("records") val records: List<TelemetryEvent>
)
