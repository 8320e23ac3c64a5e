// Stand-in for the face-liveness SDK's ExecutionCommand (absent from the tree): checks the configuration and the
// license, wraps the face image for sending, and reads the server's liveness answer.
package execution

import android.content.Context
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.LivenessResponseData
import org.json.JSONObject

class ExecutionCommand {
    var livenessResult: LivenessResponseData? = null
        private set

    /** OK when the configuration text is present and is a JSON object. */
    fun verifyConfiguration(context: Context, data: String?): FeedbackMessage =
        if (data != null && runCatching { JSONObject(data) }.isSuccess) FeedbackMessage.OK else FeedbackMessage.INVALID_CONFIGURATION

    /** The path of a license file saved on the device; none is saved here. */
    fun verifyLicense(context: Context): String? = null

    /** Returns the face image text to send; no encryption key is held here, so it is unchanged. */
    fun encryptFaceImage(image: String): String = image

    /** Reads the server's answer; OK when it parses and its status is PASSED. */
    fun processLivenessResult(data: String?): FeedbackMessage {
        val result = data?.let { LivenessResponseData.parse(it) } ?: return FeedbackMessage.SERVER_FAILURE
        livenessResult = result
        return if (result.passed) FeedbackMessage.OK else FeedbackMessage.SPOOFING_DETECTED
    }
}
