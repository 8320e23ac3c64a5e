package app.liveness2

import com.google.gson.annotations.SerializedName

/**
 * Binds the start, reset and gesture stages to their JSON keys for Gson.
 */
data class StageContainer(
    @SerializedName("start")
    val start: Stage,
    @SerializedName("reset")
    val reset: Stage,
    @SerializedName("gesture")
    val gesture: Stage
)
