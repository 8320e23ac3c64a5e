// Stand-in for the face-liveness SDK's FaceCropEntry (absent from the tree): one captured face frame with its
// crop, eye points, face info, distance, sharpness and feedback.
package facecrop

import android.graphics.Bitmap
import android.graphics.PointF
import com.fenvabex.mfl.face.model.FeedbackMessage
import facedetection.FaceInfo

class FaceCropEntry(var sourceBitmap: Bitmap) {
    var bitmap: Bitmap = sourceBitmap
    var faceBitmap: Bitmap? = null
    var face: FaceInfo? = null
    var faceInfo: FaceInfo? = null
    var leftEye: PointF = PointF()
    var rightEye: PointF = PointF()
    var leftEyePoint: PointF? = null
    var rightEyePoint: PointF? = null
    var distance: Float = 0f
    var sharpness: Float = 0f
    var feedbackMessages: Array<FeedbackMessage> = emptyArray()
    var warnings: Array<FeedbackMessage> = emptyArray()
}
