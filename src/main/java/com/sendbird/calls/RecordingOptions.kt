/*
 * Holds the settings for one recording: which local and remote audio and video streams to capture,
 * the directory to write to and a file name. Each recording type is written to JSON under its
 * lowercased constant name.
 */
package com.sendbird.calls

import com.sendbird.calls.shadow.com.google.gson.annotations.SerializedName
import java.util.Locale

class RecordingOptions {
    enum class RecordingType {
        @SerializedName("remote_audio_and_video")
        REMOTE_AUDIO_AND_VIDEO,

        @SerializedName("remote_audio_only")
        REMOTE_AUDIO_ONLY,

        @SerializedName("local_remote_audios")
        LOCAL_REMOTE_AUDIOS,

        @SerializedName("local_audio_remote_audio_and_video")
        LOCAL_AUDIO_REMOTE_AUDIO_AND_VIDEO,

        @SerializedName("local_audio_and_video_remote_audio")
        LOCAL_AUDIO_AND_VIDEO_REMOTE_AUDIO;

        /**
         * Lowercases with the default locale, so REMOTE_AUDIO_ONLY gives "remote_audio_only", the
         * same string as its serialized name.
         */
        override fun toString(): String {
            return super.toString().lowercase(Locale.getDefault())
        }
    }

    internal val recordingType: RecordingType
    internal val directoryPath: String
    internal val fileName: String

    /**
     * Both constructors set all three fields; this one stores an empty file name.
     */
    constructor(recordingType: RecordingType, directoryPath: String) {
        this.recordingType = recordingType
        this.directoryPath = directoryPath
        this.fileName = ""
    }

    constructor(recordingType: RecordingType, directoryPath: String, fileName: String) {
        this.recordingType = recordingType
        this.directoryPath = directoryPath
        this.fileName = fileName
    }
}
