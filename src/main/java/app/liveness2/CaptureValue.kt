/*
 * Describes one capture entry read from JSON: an output name, a length, an insert policy and a
 * list of transformations.
 */
package app.liveness2

import com.calnevia.live.podium.entity.TransformationsAdapter
import com.google.gson.annotations.JsonAdapter as TypeAdapterAnnotation

/**
 * The transformation list is parsed by TransformationsAdapter instead of Gson's default
 * reflection.
 */
data class CaptureValue(
    @com.google.gson.annotations.SerializedName("output")
    val output: String,

    @com.google.gson.annotations.SerializedName("length")
    val length: Int,

    @com.google.gson.annotations.SerializedName("insert_policy")
    val insert_policy: String,

    @com.google.gson.annotations.SerializedName("transformation")
    @TypeAdapterAnnotation(TransformationsAdapter::class)
    val transformation: List<Transformation>
)
