/*
 * Checks a document image for a usable machine-readable zone: when the detector reports an "mrz"
 * box, a full-width band around that box is cut out, thresholded and merged horizontally so each
 * text line becomes one wide contour. validateDocument returns 0 when enough wide lines are found
 * and the Laplacian variance of the band reaches minStd. It returns 1 when lines are missing or
 * too short, and 2 when the band is too flat. Without an "mrz" detection, only the listed document
 * types pass.
 */
package com.fenvabex.mdr.scanner

import app.tflite.DetectionResult
import org.opencv.core.Core
import org.opencv.core.Mat
import org.opencv.imgproc.Imgproc
import org.opencv.core.MatOfDouble
import org.opencv.core.MatOfPoint
import org.opencv.core.Rect
import org.opencv.core.Size
import kotlin.math.max
import kotlin.math.pow

class DocumentChecker {

    companion object {

        fun validateDocument(mat: Mat, detections: DetectionResult, docType: String, minWidthRatio: Float, minStd: Int = 5): Int {
            if (detections.labels.contains("mrz")) {
                val labelIndex = detections.labels.indexOf("mrz")
                val box = detections.boxes[labelIndex]

                // For 1000 columns and a box 100 px high, padding is 20 horizontally and 5
                // vertically, giving a band 959 wide and 109 high before the Rect trims one more
                // pixel from each.
                val horizonPadding = (mat.cols() * 0.02).toInt()
                val verticalPadding = ((box[3] - box[1]) * 0.05).toInt()
                val startY = max(box[1].toInt() - verticalPadding, 0)

                val roiWidth = mat.cols() - 2 * horizonPadding - 1
                val roiHeight = (box[3] - box[1]).toInt() + 2 * verticalPadding - 1
                // Keep the region inside the image rows
                val clampedHeight = if (startY + roiHeight > mat.rows()) mat.rows() - startY else roiHeight

                val roi = Mat(
                    mat, Rect(
                        horizonPadding + 1,
                        startY + 1,
                        roiWidth - 1,
                        clampedHeight - 1
                    )
                )
                val gray = Mat()
                Imgproc.cvtColor(roi.clone(), gray, 6)
                val blur = Mat()
                Imgproc.GaussianBlur(gray, blur, Size(5.0, 5.0), 0.0)
                val thresh = Mat()
                Imgproc.threshold(blur, thresh, 0.0, 255.0, 9)

                // The kernel is one row tall and about a thirtieth of the band wide, e.g. 31 px
                // for 958 columns, so the characters on one line join into a single contour.
                val kernel = Imgproc.getStructuringElement(0, Size((gray.cols() / 30).toDouble(), 1.0))
                val morphed = Mat()
                Imgproc.morphologyEx(thresh, morphed, 3, kernel)

                val contours = ArrayList<MatOfPoint>()
                Imgproc.findContours(morphed, contours, Mat(), 0, 2)

                val goodContours = ArrayList<MatOfPoint>()
                for (contour in contours) {
                    val rect = Imgproc.boundingRect(contour)
                    val aspectRatio = rect.width / rect.height
                    if (aspectRatio >= 2) {
                        goodContours.add(contour)
                    }
                }

                goodContours.sortWith(Comparator { o1, o2 ->
                    return@Comparator Imgproc.boundingRect(o2).width
                        .compareTo(Imgproc.boundingRect(o1).width)
                })

                // Passports need two wide segments and other types three; fewer wide contours
                // returns 1.
                val min_mrz_seg = if (docType == "Passport") 2 else 3

                val contours_to_verify = ArrayList(goodContours.take(min_mrz_seg))
                if (contours_to_verify.size < min_mrz_seg) return 1

                val topThreeContours = contours_to_verify.map { Imgproc.boundingRect(it).width }
                for (width in topThreeContours) {
                    // With minWidthRatio 0.7 and 958 columns, each kept segment must be at least
                    // 671 px wide.
                    if (width.toDouble() / gray.cols() < minWidthRatio) {
                        return 1
                    }
                }

                val laplacian = Mat()
                Imgproc.Laplacian(gray, laplacian, 3, 1)
                val mean = MatOfDouble()
                val std = MatOfDouble()
                Core.meanStdDev(laplacian, mean, std)

                // The squared standard deviation is the variance of the Laplacian, a common
                // sharpness measure; a deviation of 2.0 gives 4, which is below the default 5 and
                // returns 2.
                if (std.get(0, 0)[0].pow(2) < minStd) return 2
                return 0
            } else {
                return if (listOf("Visa", "ARE-New_front", "ARE-Old_front").contains(docType))
                    0
                else
                    1
            }
        }
    }
}
