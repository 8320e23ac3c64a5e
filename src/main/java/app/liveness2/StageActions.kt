/*
 * Holds the capture states listed under the positive and negative JSON keys; both lists are built
 * by the same custom Gson adapter.
 */
package app.liveness2

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.calnevia.live.podium.entity.PodiumCallbacksAdapter

data class StageActions(
    @JsonAdapter(
        PodiumCallbacksAdapter::class
    )
    @SerializedName("positive")
    val positive: List<CaptureState>,
    @JsonAdapter(
        PodiumCallbacksAdapter::class
    )
    @SerializedName("negative")
    val negative: List<CaptureState>
)
