// Stand-in for the document-reader SDK's DetectionConfig (absent from the tree): the labels of its classifier models,
// the size documents are aligned to, and which detections flag a document.
package app.tflite

class DetectionConfig(val flaggedLabels: Set<String>) {
    companion object {
        @JvmStatic
        fun classLabels(): List<String> = listOf("ARE-New_back", "ARE-New_front", "ARE-Old_back", "ARE-Old_front", "Passport", "Visa")

        @JvmStatic
        fun orientationLabels(): List<String> = listOf("inverted", "normal")

        /** Width and height of an aligned ID-1 card. */
        @JvmStatic
        fun docTargetDims(): IntArray = intArrayOf(856, 540)

        /** Width and height of an aligned passport page. */
        @JvmStatic
        fun passportSize(): DoubleArray = doubleArrayOf(880.0, 625.0)

        @JvmStatic
        fun defaultDetectionConfig(): DetectionConfig = DetectionConfig(emptySet())

        @JvmStatic
        fun passportDetectionConfig(): DetectionConfig = DetectionConfig(emptySet())
    }
}
