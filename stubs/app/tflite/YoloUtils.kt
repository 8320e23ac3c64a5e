// Stand-in for the document-reader SDK's YoloUtils (absent from the tree): the steps of the scan pipeline between
// the camera frame and the models. The segmentation post-processing that finds the document's
// corners is not in the tree, so documentDetect finds none.
package app.tflite

import android.graphics.Bitmap
import android.graphics.RectF
import org.opencv.android.Utils
import org.opencv.core.Mat
import org.opencv.core.MatOfPoint2f
import org.opencv.core.Point
import org.opencv.core.Size
import org.opencv.imgproc.Imgproc
import kotlin.math.abs

object YoloUtils {
    private var lastPoints: Array<Point>? = null

    /** The document's corner points; none are found here (see above). */
    @JvmStatic
    fun documentDetect(mat: Mat, model: YoloDetector?, inputSize: Int): MatOfPoint2f = MatOfPoint2f()

    /** Top-left, top-right, bottom-right, bottom-left. */
    @JvmStatic
    fun orderPoints(points: Array<Point>): Array<Point> = arrayOf(
        points.minBy { it.x + it.y },
        points.maxBy { it.x - it.y },
        points.maxBy { it.x + it.y },
        points.minBy { it.x - it.y },
    )

    /** From frame to view coordinates: scaled to the new size, shifted up by the padding. */
    @JvmStatic
    fun scaleBoxPoints(points: Array<Point>, oldSize: IntArray, newSize: IntArray, paddingHeight: Int): Array<Point> =
        points.map { Point(it.x * newSize[0] / oldSize[0], it.y * newSize[1] / oldSize[1] - paddingHeight) }.toTypedArray()

    @JvmStatic
    fun isValidQuad(points: Array<Point>): Boolean =
        points.size == 4 && Imgproc.contourArea(MatOfPoint2f(*points)) > 0.0

    /** 0 when every corner lies within tolerance (a share of the mask size) of the mask's corner, else 2. */
    @JvmStatic
    fun maskMatchLevel(points: Array<Point>, mask: RectF, tolerance: Double): Int {
        val corners = arrayOf(
            Point(mask.left.toDouble(), mask.top.toDouble()), Point(mask.right.toDouble(), mask.top.toDouble()),
            Point(mask.right.toDouble(), mask.bottom.toDouble()), Point(mask.left.toDouble(), mask.bottom.toDouble()),
        )
        val fits = points.indices.all {
            abs(points[it].x - corners[it].x) <= tolerance * mask.width() && abs(points[it].y - corners[it].y) <= tolerance * mask.height()
        }
        return if (fits) 0 else 2
    }

    /** Whether no corner moved more than threshold pixels since the last call. */
    @JvmStatic
    fun isStable(points: Array<Point>, threshold: Double): Boolean {
        val last = lastPoints
        lastPoints = points
        return last != null && last.size == points.size &&
            points.indices.all { abs(points[it].x - last[it].x) <= threshold && abs(points[it].y - last[it].y) <= threshold }
    }

    /** Warps the quadrilateral to an upright document of the given width and height. */
    @JvmStatic
    fun alignDocument(mat: Mat, points: Array<Point>, dims: IntArray): Mat {
        val w = dims[0].toDouble()
        val h = dims[1].toDouble()
        val target = MatOfPoint2f(Point(0.0, 0.0), Point(w, 0.0), Point(w, h), Point(0.0, h))
        val transform = Imgproc.getPerspectiveTransform(MatOfPoint2f(*points), target)
        val aligned = Mat()
        Imgproc.warpPerspective(mat, aligned, transform, Size(w, h))
        return aligned
    }

    @JvmStatic
    fun classify(mat: Mat, model: TFLiteClassifier?, inputSize: Int): FloatArray =
        model?.classify(toBitmap(mat, inputSize)) ?: FloatArray(0)

    @JvmStatic
    fun detect(mat: Mat, model: YoloDetector?, inputSize: Int, config: DetectionConfig): DetectionResult {
        val result = model?.detect(toBitmap(mat, inputSize), intArrayOf(mat.rows(), mat.cols())) ?: DetectionResult()
        result.isFlagged = result.labels.any { it in config.flaggedLabels }
        return result
    }

    @JvmStatic
    fun argMax(values: FloatArray): Int = values.indices.maxByOrNull { values[it] } ?: -1

    @JvmStatic
    fun maxConfidence(values: FloatArray): Float = values.maxOrNull() ?: 0f

    private fun toBitmap(mat: Mat, size: Int): Bitmap {
        val resized = Mat()
        Imgproc.resize(mat, resized, Size(size.toDouble(), size.toDouble()))
        return Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).also { Utils.matToBitmap(resized, it) }
    }
}
