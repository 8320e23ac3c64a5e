// Stand-in for the face-liveness SDK's LivenessResponseData (absent from the tree): the server's liveness answer,
// read from its JSON fields status, requestId, tsKey and hashData.image.
package com.fenvabex.mfl.face.model

import facedetection.FaceInfo
import org.json.JSONObject

class LivenessResponseData(
    val passed: Boolean,
    val requestId: String?,
    val tsKey: String?,
    val hashData: HashData,
    val face: FaceInfo? = null,
) {
    class HashData(val image: String)

    companion object {
        @JvmStatic
        fun parse(data: String): LivenessResponseData? = runCatching {
            val json = JSONObject(data)
            LivenessResponseData(
                passed = json.optString("status") == ProcessStatus.PASSED.name,
                requestId = json.optString("requestId").ifEmpty { null },
                tsKey = json.optString("tsKey").ifEmpty { null },
                hashData = HashData(json.optJSONObject("hashData")?.optString("image").orEmpty()),
            )
        }.getOrNull()
    }
}
