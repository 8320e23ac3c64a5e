/*
 * Holds experiment flags parsed from JSON with Gson, each property bound by @SerializedName to a
 * snake_case key that does not always match the property name. Every top-level property is
 * nullable and defaults to null, so a flag left out stays null. Nested classes group related
 * values: attempt limits, camera parameters, podium rules, and video recording settings with a
 * nested resolution.
 */
package app.settings2

import com.google.gson.annotations.SerializedName

/**
 * A/B experiment flags
 */
data class ABFlags(
    @SerializedName("attempts_count") val attemptsCount: AttemptsCount? = null,

    @SerializedName("short_action_duration") val shortActionDuration: Int? = null,

    @SerializedName("log_level") val logLevel: String? = null,

    /**
     * Configure video recording
     */
    @SerializedName("record_settings") val recordSettings: RecordSettings? = null,

    /**
     * Save the video on failed align attempt
     */
    @SerializedName("save_failed_align_video") val saveFailedAlignVideo: Boolean? = null,

    /**
     * Save the video on failed action attempt
     */
    @SerializedName("save_failed_action_video") val saveFailedActionVideo: Boolean? = null,

    @SerializedName("disable_mediarecorder") val disallowMultipleOutputs: Boolean? = null,

    @SerializedName("optimize_semi_planar") val optimizeSemiPlanar: Boolean? = null,

    /**
     * Whether to send the best shot
     */
    @SerializedName("send_best_shot") val sendBestShot: Boolean? = null,

    /**
     * Whether to send on-device frames
     */
    @SerializedName("send_ondevice_frames") val sendOnDeviceFrames: Boolean? = null,

    @SerializedName("podium_rules") val podiumRules: PodiumRules? = null,

    /**
     * Use CameraX API
     */
    @SerializedName("camerax_enabled") val cameraXEnabled: Boolean? = null,

    @SerializedName("camera_configuration") val cameraConfiguration: CameraConfiguration? = null,

    /**
     * Encoders that are disabled
     */
    @SerializedName("encoders_disabled") val encodersBanned: List<String>? = null,

    @SerializedName("renderscript_enabled") val renderScriptEnabled: Boolean? = null
) {

    /**
     * Limits on the number of attempts
     */
    data class AttemptsCount(
        @SerializedName("common") var common: Int? = null,
        @SerializedName("single") var single: Int? = null
    )

    /**
     * Camera parameters
     */
    data class CameraConfiguration(
        @SerializedName("orientation") val orientation: Int? = null,

        @SerializedName("preview_rotation") val previewRotation: Int? = null,

        @SerializedName("native_nv") val nativeNV: Boolean? = null,

        @SerializedName("swap_uv") val swapUV: Boolean? = null
    )

    /**
     * Both values are non-null Strings with no defaults, so building one in Kotlin needs a version
     * and a base64 string; both are var, so they can be reassigned later.
     */
    data class PodiumRules(
        @SerializedName("version") var version: String,
        @SerializedName("base_64") var base64: String
    )

    /**
     * Bitrate and resolution are both optional and default to null; a resolution, when present, is
     * a nested width and height pair.
     */
    data class RecordSettings(
        @SerializedName("bitrate") var bitrate: Int? = null,
        @SerializedName("resolution") var resolution: Resolution? = null
    ) {

        /**
         * Width and height default to 0 rather than null, so a resolution built without either
         * value reads 0 for it.
         */
        data class Resolution(
            @SerializedName("width") var width: Int = 0,
            @SerializedName("height") var height: Int = 0
        )
    }
}
