/*
 * Loads five TensorFlow Lite models from assets in a fixed order: a segmentation detector, a type
 * classifier, an orientation classifier, an MRZ detector and a category detector. Each model is
 * exposed through a property that only this class can set. Each property is assigned just before
 * its initialize call, so if loading throws, that model's property is already set while every
 * later property stays null. Only an IOException is caught and logged here; a RuntimeException
 * raised by initialize reaches the caller.
 */
package app.tflite

import android.content.res.AssetManager
import util.DebugLog
import java.io.IOException

class TFLiteModelManager(private val assetManager: AssetManager) {
    var segmentationModel: YoloDetector? = null
        private set
    var orientationModel: TFLiteClassifier? = null
        private set
    var typeModel: TFLiteClassifier? = null
        private set
    var mrzModel: YoloDetector? = null
        private set
    var categoryModel: YoloDetector? = null
        private set

    fun initializeModels() {
        DebugLog.info("invoked")
        try {

            // After the asset path come the input size 416 and the class count 1, then the asset
            // manager, confidence and IoU thresholds of 0.25 each, and four inference threads.
            val segmentationModel = YoloDetector(
                "tflite/Document_Segmentation_YOLO_n_416_20_integer_quant.tflite",
                416,
                1,
                assetManager, 0.25f, 0.25f, 4
            )
            this.segmentationModel = segmentationModel
            this.segmentationModel!!.initialize()

            val typeModel = TFLiteClassifier(
                "tflite/Document_Type_Classification_Dataset_n_416_10_V1_int8.tflite",
                assetManager,
                4
            )
            this.typeModel = typeModel
            this.typeModel!!.initialize()

            val orientationModel = TFLiteClassifier(
                "tflite/Doc_Classification_Inverted_Normal_n_320_10_int8.tflite",
                assetManager,
                4
            )
            this.orientationModel = orientationModel
            this.orientationModel!!.initialize()

            val mrzModel = YoloDetector(
                "tflite/GCC_ALL_MRZ_LINES_n_640_30_V1_int8.tflite",
                640,
                28,
                assetManager, 0.25f, 0.25f, 4
            )
            this.mrzModel = mrzModel
            this.mrzModel!!.initialize()

            val categoryModel = YoloDetector(
                "tflite/Passport_CATEGORY_All_n_640_30_int8.tflite",
                640,
                31,
                assetManager, 0.25f, 0.25f, 4
            )
            this.categoryModel = categoryModel
            this.categoryModel!!.initialize()

            DebugLog.info("TFLiteModelManager:initializeModels-> models loaded successfully.")
        } catch (e: IOException) {
            DebugLog.error("TFLiteModelManager:initializeModels-> Error:${e.message}")
        }
    }
}
