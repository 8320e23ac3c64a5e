package app.liveness2

import com.calnevia.live.podium.entity.TransformationsAdapter
import json.TypeAdapterAnnotation

/**
 * The transformation list is parsed by TransformationsAdapter instead of default list handling.
 */
data class CaptureValue(
    @json.SerializedName2("output")
    val output: String,

    @json.SerializedName2("length")
    val length: Int,

    @json.SerializedName2("insert_policy")
    val insert_policy: String,

    @json.SerializedName2("transformation")
    @TypeAdapterAnnotation(TransformationsAdapter::class)
    val transformation: List<Transformation>
)
