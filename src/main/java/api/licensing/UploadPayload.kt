/*
 * Describes an upload: a type, folder metadata with phone details, and optional maps of media tags
 * and media metadata, each under a Gson key. All properties are private vals, so a built payload
 * stays fixed. withMediaData is the only way to swap in other media maps. Equality and hashing
 * compare values at every level, and null fields hash as 0.
 */
package api.licensing

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so UploadPayload() gives an empty payload; keys such as
 * "folder:meta_data" contain a colon, and Gson takes it literally as the JSON name.
 */
class UploadPayload(
    @SerializedName("type")
    private val type: String? = null,
    @SerializedName("folder:meta_data")
    private val metaData: MetaData? = null,

    @SerializedName("media:tags")
    private val mediaTags: Map<String, List<String>>? = null,

    @SerializedName("media:meta_data")
    private val mediaMeta: Map<String, Map<String, String>>? = null
) {



    /**
     * Maps are compared by their contents, so payloads built from separate but equal maps are
     * equal; metaData relies on MetaData.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UploadPayload) return false
        if (type != other.type) return false
        if (metaData != other.metaData) return false
        if (mediaTags != other.mediaTags) return false
        return mediaMeta == other.mediaMeta
    }

    /**
     * A payload with every field null hashes to 0, since each step adds 0 to 31 * 0.
     */
    override fun hashCode(): Int {
        var result = type?.hashCode() ?: 0
        result = 31 * result + (metaData?.hashCode() ?: 0)
        result = 31 * result + (mediaTags?.hashCode() ?: 0)
        result = 31 * result + (mediaMeta?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Payload(type=$type, metaData=$metaData, mediaTags=$mediaTags, mediaMeta=$mediaMeta)"
    }

    /**
     * No parameter has a default here, and frontCamera alone is non-null, so every call must pass
     * a real string for it.
     */
    class MetaData(
        @SerializedName("phone_info")
        private val phoneInfo: PhoneInfo?,
        @SerializedName("debug_type")
        private val debugType: String?,
        @SerializedName("front_camera")
        private val frontCamera: String,
        @SerializedName("event_session_id")
        private val eventSessionId: String?
    ) {

        /**
         * All fields default to null; the key "version_sdk" fills versionAndroidSDK, so match by
         * key, not by name.
         */
        class PhoneInfo(
            @SerializedName("manufacturer")
            private val manufacturer: String? = null,
            @SerializedName("device")
            private val device: String? = null,
            @SerializedName("model")
            private val model: String? = null,
            @SerializedName("build_number")
            private val buildNumber: String? = null,
            @SerializedName("version_liveness_sdk")
            private val versionLivenessSDK: String? = null,
            @SerializedName("version_sdk")
            private val versionAndroidSDK: String? = null,
            @SerializedName("device_id")
            private val deviceId: String? = null
        ) {


            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is PhoneInfo) return false
                if (manufacturer != other.manufacturer) return false
                if (device != other.device) return false
                if (model != other.model) return false
                if (buildNumber != other.buildNumber) return false
                if (versionLivenessSDK != other.versionLivenessSDK) return false
                if (versionAndroidSDK != other.versionAndroidSDK) return false
                return deviceId == other.deviceId
            }

            override fun hashCode(): Int {
                var result = manufacturer?.hashCode() ?: 0
                result = 31 * result + (device?.hashCode() ?: 0)
                result = 31 * result + (model?.hashCode() ?: 0)
                result = 31 * result + (buildNumber?.hashCode() ?: 0)
                result = 31 * result + (versionLivenessSDK?.hashCode() ?: 0)
                result = 31 * result + (versionAndroidSDK?.hashCode() ?: 0)
                result = 31 * result + (deviceId?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "PhoneInfo(manufacturer=$manufacturer, device=$device, model=$model, buildNumber=$buildNumber, versionLivenessSDK=$versionLivenessSDK, versionAndroidSDK=$versionAndroidSDK, deviceId=$deviceId)"
            }
        }


        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MetaData) return false
            if (phoneInfo != other.phoneInfo) return false
            if (debugType != other.debugType) return false
            if (frontCamera != other.frontCamera) return false
            return eventSessionId == other.eventSessionId
        }

        /**
         * frontCamera is hashed without a null guard because its type is non-null.
         */
        override fun hashCode(): Int {
            var result = phoneInfo?.hashCode() ?: 0
            result = 31 * result + (debugType?.hashCode() ?: 0)
            result = 31 * result + frontCamera.hashCode()
            result = 31 * result + (eventSessionId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MetaData(phoneInfo=$phoneInfo, debugType=$debugType, frontCamera=$frontCamera, eventSessionId=$eventSessionId)"
        }
    }

    companion object {
        /**
         * Builds a new payload and leaves payload unchanged. It reuses the type and metaData
         * references and stores both maps exactly as passed, without copying. A null for either
         * map leaves that field null.
         */
        fun withMediaData(payload: UploadPayload, mediaTags: Map<String, List<String>>?, mediaMeta: Map<String, Map<String, String>>?): UploadPayload {
            return UploadPayload(
                type = payload.type,
                metaData = payload.metaData,
                mediaTags = mediaTags,
                mediaMeta = mediaMeta
            )
        }
    }
}
