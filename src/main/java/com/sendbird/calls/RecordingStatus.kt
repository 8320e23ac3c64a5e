/*
 * Tells whether a recording is in progress; toString gives the same lowercase names Gson uses.
 */
package com.sendbird.calls

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class RecordingStatus {
    @SerializedName("none") NONE,

    @SerializedName("recording") RECORDING;

    override fun toString(): String {
        return super.toString().lowercase(Locale.getDefault())
    }
}
