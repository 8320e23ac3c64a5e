// Stand-in for the document-reader SDK's DetectionResult (absent from the tree): the boxes (x1, y1, x2, y2), labels
// and scores a detection model found, and the document label they belong to.
package app.tflite

class DetectionResult(
    val boxes: MutableList<FloatArray> = ArrayList(),
    val labels: MutableList<String> = ArrayList(),
    val scores: MutableList<Float> = ArrayList(),
) {
    var label: String = ""
    var isFlagged: Boolean = false

    /** Whether the model found anything on the document. */
    fun isComplete(): Boolean = labels.isNotEmpty()
}

/**
 * The models' post-processing (confidence filter and non-max suppression over the raw output) is
 * not in the tree; this stand-in finds nothing.
 */
fun nms(
    boxes: Array<FloatArray>,
    masks: Array<Array<FloatArray>>,
    inputSize: Int,
    originalShape: IntArray,
    numClasses: Int,
    confThreshold: Float,
    iouThreshold: Float,
): DetectionResult = DetectionResult()
