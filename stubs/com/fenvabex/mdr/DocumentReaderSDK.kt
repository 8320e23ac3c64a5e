// Stand-in for the document-reader SDK's facade DocumentReaderSDK (absent from the tree), with what the app and the
// scanner screen call: initialisation loads the detection models from the app's assets (none are
// in the tree, so it reports failure), the scan settings, and the reports of the scanner screen,
// of which the last ones are kept.
package com.fenvabex.mdr

import android.content.Context
import android.graphics.Bitmap
import app.tflite.TFLiteModelManager
import com.fenvabex.mdr.data.model.MDRLicenseConfig
import com.fenvabex.mdr.enums.DocumentType
import com.fenvabex.mdr.enums.FeedbackStatus
import com.fenvabex.mdr.handler.MDRInitializationHandler
import com.fenvabex.mdr.scanner.MDRScannerView
import java.util.Locale

object DocumentReaderSDK {
    var tfLiteModelManager: TFLiteModelManager? = null
        private set
    var documentType: DocumentType? = null
    var locale: Locale = Locale.ENGLISH
    var readMRZPageOnly = false
    var hintImage: List<Bitmap>? = null
    var hintAnimationDuration = 1000L
    var strokeWidth = 4
    var timeoutInSec = 0L

    private var scannerView: MDRScannerView? = null
    var capturedPages = 0
        private set
    var scannerState: Pair<DocumentType, Int>? = null
        private set
    var lastFeedback: String? = null
        private set
    var result: Triple<FeedbackStatus, MDROutput?, String>? = null
        private set

    fun initializeDocumentReader(context: Context, config: MDRLicenseConfig, handler: MDRInitializationHandler) {
        val manager = TFLiteModelManager(context.assets)
        manager.initializeModels()
        tfLiteModelManager = manager
        val loaded = manager.segmentationModel != null && manager.categoryModel != null
        handler.onInitialisationCompleted(loaded, if (loaded) "Success" else "Detection models not available.")
    }

    fun setMdrScannerView(view: MDRScannerView) {
        scannerView = view
    }

    /** Lets the scanner go on to the next page. */
    fun go() {
        scannerView?.go()
    }

    fun notifyCapture(bitmap: Bitmap, page: Int) {
        capturedPages = page
    }

    fun notifyScannerState(documentType: DocumentType, page: Int) {
        scannerState = documentType to page
    }

    fun notifyScannerFeedback(message: String) {
        lastFeedback = message
    }

    fun notifyClient(status: FeedbackStatus, output: MDROutput?, message: String) {
        result = Triple(status, output, message)
    }
}
