/*
 * Defines the telemetry record that Gson writes to JSON, plus the enum of event names and the
 * nested payload shapes it can carry. A TelemetryEvent holds an id, a timestamp, an event string,
 * optional session ids and an optional Context. The event string is expected to be one of
 * EventType's values, because toString looks it up through fromValue. Context and its nested
 * classes only carry data: every property is private, so they are read only through serialization,
 * equals, hashCode and toString.
 */
package app.logging

import analysis.api.AnalysesRequest
import api.licensing.UploadPayload
import app.settings2.ABFlags
import camera.ui.OpeningMethod
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.calnevia.live.analysis.entity.RequestResult
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings are the JSON keys, so property names can change freely while the
 * annotation strings fix the format.
 */
class TelemetryEvent(
    @SerializedName("record_id") private val id: String,
    @SerializedName("timemark") val timestamp: Long,
    @SerializedName("event") val event: String,
    @SerializedName("context") private val context: Context?,
    @SerializedName("session_id") private val sessionId: String,
    @SerializedName("scenario_session_id") private val scenarioSessionId: String?,
    @SerializedName("action_session_id") private val actionSessionId: String?,
) {
    /**
     * Each entry pairs a wire string (value), which is what goes into TelemetryEvent.event, with a
     * readable label used by toString. Renaming an entry is harmless, but editing a value changes
     * the JSON and breaks fromValue for events built with the old string.
     */
    enum class EventType(val value: String, val label: String) {
        SESSION_INIT("liveness_session_initialization", "SDK initialized"),
        CHECK_START("liveness_check_start", "Liveness check started"),
        ACTION_START("action_start", "Action started"),
        ACTION_FAILED("action_failed", "Action failed"),
        ACTION_RESTART("action_restart", "Action restarted"),
        ACTION_FINISH("action_finish", "Action finished"),
        CHECK_FINISH("liveness_check_finish", "Liveness check finished"),
        ACTION_FACE_POSITION_RECOMMENDATION("action_face_position_recommendation", "Face position recommendation"),
        ACTION_RECORD_START("action_record_start", "Action record started"),
        ACTION_RECORD_FINISH("action_record_finish", "Action record finished"),
        ACTION_RECORD_SAVED("action_record_saved", "Action record saved"),
        ACTION_PREPARING_TIMEOUT("action_preparing_timeout", "Action preparing timeout"),
        REQUEST("request", "Request"),
        RESPONSE("response", "Response"),
        ERROR("error", "Error"),
        BRIGHTNESS_CHANGED("brightness_changed", "Brightness changed"),
        CAMERA_RESOLUTIONS("camera_resolutions", "Camera resolutions"),
        LOG("log", "Log"),
        ANALYSIS_REQUEST_RUN("analysis_request_run", "Analysis launch"),
        HYBRID_ANALYSIS_START("hybrid_analysis_start", "Hybrid analysis start"),
        ON_DEVICE_ANALYSIS_START("on_device_analysis_start", "Starting the analysis"),
        ON_DEVICE_VIDEO_INFO("on_device_video_info", "Video information"),
        ON_DEVICE_IMAGE_INFO("on_device_image_info", "Image information"),
        ON_DEVICE_ALIGN_FACE("on_device_align_face", "Face alignment before starting the Biometry analysis"),
        /**
         * The constant name and its wire value differ here, as they do for EMULATOR_CHECKER.
         * Look-ups match only the value, so "on_device_model_result" resolves to this entry.
         */
        ON_DEVICE_ANALYSIS_RESULT("on_device_model_result", "Analysis result"),
        ON_DEVICE_ERROR("on_device_error", "Analysis error"),

        ANALYSIS_REQUEST_RESULT("analysis_request_result", "Request result"),
        ANALYSIS_REQUEST_FAILURE("analysis_request_failure", "Request failure"),
        UPDATE_AB_FLAGS("update_ab_flags", "Update AB flags"),
        EMULATOR_CHECKER("emulator_checker_result", "Emulator checker result");

        companion object {
            /**
             * Scans all entries in declaration order and returns the first whose value matches
             * exactly, including case. An unknown string makes first throw NoSuchElementException
             * instead of returning null.
             */
            fun fromValue(value: String) = values().first { it.value == value }
        }
    }

    /**
     * TelemetryEvent is not a data class, so this hand-written copy is the only copy function and
     * it can replace just the timestamp. The id is kept, so the copy shares its record_id with the
     * source but is not equal to it unless the timestamps match.
     */
    fun copy(timestamp: Long) = TelemetryEvent(
        id, timestamp, event, context, sessionId, scenarioSessionId, actionSessionId
    )

    override fun equals(other: Any?): Boolean {
        // The identity check is a shortcut. Kotlin classes are final unless marked open, so the is
        // check admits only TelemetryEvent instances.
        if (this === other) return true
        if (other !is TelemetryEvent) return false

        if (id != other.id) return false
        if (timestamp != other.timestamp) return false
        if (event != other.event) return false
        // Context is a data class, so this comparison is structural. Nested Size and ViewAngle are
        // plain classes, though, and compare by identity, so two contexts holding separately built
        // but identical sizes are not equal.
        if (context != other.context) return false
        if (sessionId != other.sessionId) return false
        if (scenarioSessionId != other.scenarioSessionId) return false
        if (actionSessionId != other.actionSessionId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the same seven fields that equals compares, in the same order, as result = 31 *
        // result + fieldHash. Equal events therefore always hash alike.
        var result = id.hashCode()
        result = 31 * result + timestamp.hashCode()
        result = 31 * result + event.hashCode()
        // A null context, or a null session id below, contributes 0, so events that differ only by
        // null versus absent still hash the same.
        result = 31 * result + (context?.hashCode() ?: 0)
        result = 31 * result + sessionId.hashCode()
        result = 31 * result + (scenarioSessionId?.hashCode() ?: 0)
        result = 31 * result + (actionSessionId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        val string = StringBuilder()
        // Requires event to be a known EventType value; any other string throws here. For example,
        // event "action_start" with a null context prints "Action started" followed by a newline.
        string.append(EventType.fromValue(event).label)
            .append("\n")
        // Appends the context only when it is present, using Context's generated data-class
        // toString.
        if (context != null) {
            string.append("context:")
                .append(context)
        }

        return string.toString()
    }

    /**
     * Every property is nullable with a null default, so callers use named arguments to set only
     * the fields that matter for a given event type. Being a data class, it gets structural
     * equals, hashCode and toString across all its properties.
     */
    data class Context(
        @SerializedName("actions") private val actions: List<String>? = null,
        @SerializedName("current_action") private val currentAction: String? = null,
        @SerializedName("attempt_count") private val attempts: Attempts? = null,
        @SerializedName("message") private val message: String? = null,
        @SerializedName("folder_id") private val folderId: String? = null,
        @SerializedName("highlighted") private val highlighted: Boolean? = null,
        @SerializedName("payload") private val payload: UploadPayload? = null,
        @SerializedName("analyses") private val analyses: AnalysesRequest? = null,
        @SerializedName("ml_core_type") private val mlCoreType: String? = null,
        @SerializedName("custom_models") private val customModels: List<String>? = null,
        @SerializedName("camera_info") private val cameraInfo: CameraInfo? = null,
        @SerializedName("camera_resolutions") private val cameraResolutions: List<String>? = null,
        @SerializedName("face_count") private val faceCount: Int? = null,
        @SerializedName("url") private val url: String? = null,
        @SerializedName("method") private val method: String? = null,
        @SerializedName("parameters") private val parameters: JsonObject? = null,
        @SerializedName("multipart_form_data") private val multipartFormData: Any? = null,
        @SerializedName("request_id") private val requestId: String? = null,
        @SerializedName("response") private val response: JsonElement? = null,
        @SerializedName("error_context") private val errorContext: ErrorContext? = null,
        @SerializedName("brightness") private val brightness: Float? = null,
        @SerializedName("podium_output") private val podiumOutput: Map<String, Any?>? = null,
        @SerializedName("video_md5") private val videoMD5: String? = null,
        @SerializedName("image_b64") private val imageB64: String? = null,
        @SerializedName("analysis_request") private val analysisRequest: AnalysisRequest? = null,
        @SerializedName("analysis_type") private val analysisType: String? = null,
        @SerializedName("analysis_media") private val analysisMedia: List<String>? = null,
        @SerializedName("model_name") private val modelName: String? = null,
        @SerializedName("image_info") private val imageInfo: OnDeviceImageInfo? = null,
        @SerializedName("video_info") private val videoInfo: OnDeviceVideoInfo? = null,
        @SerializedName("analysis_scores") private val scores: List<Float>? = null,
        @SerializedName("total_score") private val totalScore: Float? = null,
        @SerializedName("align_face_info") private val alignFaceInfo: AlignFaceInfo? = null,
        @SerializedName("success") private val isSuccess: Boolean? = null,
        @SerializedName("threshold") private val threshold: Double? = null,
        @SerializedName("rules_version") private val rulesVersion: String? = null,
        @SerializedName("request_result") private val requestResult: RequestResult? = null,
        @SerializedName("ab_flags") private val abFlags: ABFlags? = null,
        @SerializedName("phone_info") private val phoneInfo: UploadPayload.MetaData.PhoneInfo? = null,
        @SerializedName("camerax_enabled") private val cameraXEnabled: Boolean? = null,
        @SerializedName("action_duration") private val actionDuration: Int? = null,
        @SerializedName("features") private val features: Features? = null,
    ) {
        // Holds four independent nullable counters written under snake_case keys. None of them is
        // derived from the others here.
        data class Attempts(
            @SerializedName("remaining_single") private val remainingSingle: Int? = null,
            @SerializedName("single") private val single: Int? = null,
            @SerializedName("remaining_common") private val remainingCommon: Int? = null,
            @SerializedName("common") private val common: Int? = null,
        )

        // Groups the camera geometry. Note that sensorSize is typed as ViewAngle, not Size, so it
        // serializes as float x and y.
        data class CameraInfo(
            @SerializedName("display_size") private val displaySize: Size? = null,
            @SerializedName("video_size") private val videoSize: Size? = null,
            @SerializedName("preview_size") private val previewSize: Size? = null,
            @SerializedName("sensor_size") private val sensorSize: ViewAngle? = null,
            @SerializedName("focal_lengths") private val focalLengths: List<Float>? = null,
            @SerializedName("view_angles") private val viewAngles: List<ViewAngle>? = null,
            @SerializedName("encoders") private val encoders: List<String>? = null,
        ) {
            /**
             * A plain class with no data modifier. It has identity equality, and in
             * Context.toString it prints as a class name plus hash instead of its x and y.
             */
            class Size(
                @SerializedName("x") private val x: Int,
                @SerializedName("y") private val y: Int
            )

            /**
             * Like Size, this is a plain class with identity equality. It differs only in holding
             * float components.
             */
            class ViewAngle(
                @SerializedName("x") private val x: Float,
                @SerializedName("y") private val y: Float
            )
        }

        // Its request_id key repeats one at the Context level, so the same key can appear both at
        // the top of the context and inside error_context.
        data class ErrorContext(
            @SerializedName("request_id") private val requestId: String? = null,
            @SerializedName("error_code") private val errorCode: Int? = null,
        )

        // None of the parameters has a default, so callers must pass all seven, even when a value
        // is null. The "fileSize" key is camelCase, unlike the snake_case keys elsewhere.
        data class VideoInfo(
            @SerializedName("bitrate") private val bitrate: String?,
            @SerializedName("duration") private val duration: String?,
            @SerializedName("encoder") private val encoder: String?,
            @SerializedName("frames") private val frames: Int?,
            @SerializedName("profile") private val profile: Int?,
            @SerializedName("level") private val level: Int?,
            @SerializedName("fileSize") private val fileSize: Long?,
        )

        // The analyses and media lists and the folderMeta map are non-null and must be supplied,
        // though they may be empty. Only folderId may be null.
        data class AnalysisRequest(
            @SerializedName("analyses") private val analyses: List<Analysis>,
            @SerializedName("media") private val media: List<Media>,
            @SerializedName("folder_meta") private val folderMeta: Map<String, String>,
            @SerializedName("folder_id") private val folderId: String?,
        ) {
            /**
             * The media field is a list of plain strings rather than Media objects. The type and
             * mode fields are required strings.
             */
            data class Analysis(
                @SerializedName("type") private val type: String,
                @SerializedName("mode") private val mode: String,
                @SerializedName("media") private val media: List<String>
            )

            /**
             * All three fields are required strings and serialize under the keys tag, path and
             * name.
             */
            data class Media(
                @SerializedName("tag") private val tag: String,
                @SerializedName("path") private val path: String,
                @SerializedName("name") private val name: String
            )
        }

        // Here md5 may be null, while OnDeviceImageInfo requires it. The framesTs list is
        // serialized under the key frames_ts.
        data class OnDeviceVideoInfo(
            @SerializedName("name") private val name: String,
            @SerializedName("md5") private val md5: String?,
            @SerializedName("duration") private val duration: Long,
            @SerializedName("size") private val size: String,
            @SerializedName("length") private val length: Long,
            @SerializedName("frames_ts") private val framesTs: List<Long>
        )

        // Every field is required, md5 included. The size field is a String rather than numeric
        // dimensions.
        data class OnDeviceImageInfo(
            @SerializedName("name") private val name: String,
            @SerializedName("md5") private val md5: String,
            @SerializedName("extension") private val extension: String,
            @SerializedName("length") private val length: Long,
            @SerializedName("size") private val size: String,
        )

        // Reuses OnDeviceImageInfo for the source image, which may be null. The landmarks are
        // required and form a nested list of doubles.
        data class AlignFaceInfo(
            @SerializedName("image_info") private val imageInfo: OnDeviceImageInfo?,
            @SerializedName("face_landmarks") private val faceLandmarks: List<List<Double>>
        )

        // Its abFlags field serializes as "ab_flags_applied", while Context's own abFlags uses
        // "ab_flags". Both keys can therefore appear in one context without clashing.
        data class Features(
            @SerializedName("ab_flags_applied") private val abFlags: ABFlags? = null,
            @SerializedName("front_camera_used") private val frontCameraUsed: Boolean? = null,
            @SerializedName("liveness_opening_method") private val openingMethod: OpeningMethod? = null,
            @SerializedName("license_type") private val licenseType: LicenseType? = null,
            @SerializedName("camerax_used") private val cameraxUsed: Boolean? = null,
            @SerializedName("customization_applied") private val customizationUsed: Boolean? = null,
            @SerializedName("sdk_language") private val sdkLanguage: String? = null,
            @SerializedName("podium_rules_version") private val podiumVersion: String? = null,
        )
    }
}
