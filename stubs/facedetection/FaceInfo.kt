// Stand-in for the face-liveness SDK's FaceInfo (absent from the tree): a detected face's box and landmarks.
package facedetection

import android.graphics.PointF
import android.graphics.RectF

class FaceInfo(var box: RectF? = null, var landmarks: Landmarks = Landmarks()) {
    class Landmarks(
        var leftEye: PointF = PointF(),
        var rightEye: PointF = PointF(),
        var leftEar: PointF = PointF(),
        var rightEar: PointF = PointF(),
        var mouth: PointF = PointF(),
        var nose: PointF = PointF(),
    )
}
