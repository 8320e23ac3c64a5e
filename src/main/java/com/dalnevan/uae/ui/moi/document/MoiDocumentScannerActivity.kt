/*
 * Drives a camera scan of an identity document with a Microblink recognizer view, reading a
 * preference to pick an EID flow or a passport flow. The EID flow takes two successful results in
 * order: the front supplies images and the issue date, and the back supplies MRZ data and its
 * image. The passport flow ends after one valid MRZ result. mScanResultListener checks each result
 * against the expected document, fills a shared IDScanResults with MRZ fields and Base64 JPEG
 * images, then returns it through the activity result and MoiStateHolder. Separately, results of
 * the view model's authorization flow finish the activity with a result code.
 */
package com.dalnevan.uae.ui.moi.document

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import androidx.activity.viewModels
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import com.fenvabex.mdr.DocumentReaderSDK
import com.microblink.entities.recognizers.Recognizer
import com.microblink.entities.recognizers.RecognizerBundle
import com.microblink.entities.recognizers.blinkid.generic.BlinkIdRecognizer
import com.microblink.entities.recognizers.blinkid.generic.RecognitionMode
import com.microblink.entities.recognizers.blinkid.generic.RecognitionModeFilter
import com.microblink.entities.recognizers.blinkid.mrtd.MrtdDocumentType
import com.microblink.entities.recognizers.blinkid.mrtd.MrzResult
import com.microblink.entities.recognizers.framegrabber.FrameCallback
import com.microblink.entities.recognizers.framegrabber.FrameGrabberRecognizer
import com.microblink.hardware.orientation.Orientation
import com.microblink.image.Image
import com.microblink.metadata.MetadataCallbacks
import com.microblink.metadata.detection.FailedDetectionCallback
import com.microblink.metadata.detection.points.DisplayablePointsDetection
import com.microblink.metadata.detection.points.PointsType
import com.microblink.recognition.RecognitionSuccessType
import com.microblink.util.CameraPermissionManager
import com.microblink.view.CameraAspectMode
import com.microblink.view.CameraEventsListener
import com.microblink.view.ocrResult.OcrResultDotsView
import com.microblink.view.recognition.ScanResultListener
import com.microblink.view.viewfinder.points.PointSetView
import com.dalnevan.uae.R
import com.dalnevan.uae.databinding.ActivityMoiDocumentScanningBinding
import com.dalnevan.uae.fragment.AppDialog
import com.dalnevan.uae.model.AnalyticsParam
import com.dalnevan.uae.model.Country
import com.dalnevan.uae.model.IDScanResults
import com.dalnevan.uae.model.enums.IdentityDocumentType as IdType
import com.dalnevan.uae.ui.moi.MoiScanStore
import com.dalnevan.uae.ui.moi.MoiStateHolder
import com.dalnevan.uae.ui.moi.MoiViewModel
import com.dalnevan.uae.util.AnalyticsTracker
import com.dalnevan.uae.util.CountryListType as CountryUtils
import com.dalnevan.uae.util.DateUtils
import com.dalnevan.uae.util.DialogFactory
import com.dalnevan.uae.util.PrefsHelper
import loading.LoadingConfig
import extensions.collectWithLoading
import app.extensions.toVirginError
import app.models.moi.MoiAnalyzeDocumentResp
import app.detection.ScanCallback as PointsDetectionListener
import app.detection.FrameGrabberListener as ScanCallback
import kotlinx.coroutines.flow.receiveAsFlow
import app.payment2.HapticFeedbackHelper as DeviceHaptics
import java.io.ByteArrayOutputStream
import kotlin.math.max

/**
 * Microblink-based scanner for MOI documents.
 * Supports both EID (front + back) and passport flows.
 */
class MoiDocumentScannerActivity : MoiDocumentBase<ActivityMoiDocumentScanningBinding, MoiViewModel>() {

    val vm: MoiViewModel by viewModels()
    /**
     * Read once, on first access, from preferences; with no stored value it defaults to true,
     * which selects the passport flow throughout.
     */
    val isPassport: Boolean by lazy { PrefsHelper.getBoolean("PREF_MOI_EID_TYPE_SELECTED", true) }

    // State
    private var scanResults = IDScanResults()
    /**
     * Set by finishScanStep once the first step succeeds; setupCamera reads it to show the
     * back-side instruction.
     */
    private var frontCaptured = false
    /**
     * Becomes true once the EID front is accepted, and from then on routes the next successful
     * result to the back-side branch of onScanningDone.
     */
    private var backCaptured = false
    /**
     * Marks the passport MRZ step as done; it also lets the frame grabber pass frames to its
     * listener.
     */
    private var mrzValid = false
    /**
     * Set when the EID back side is accepted, right before the results are returned.
     */
    private var mrzIdComplete = false
    /**
     * Read only by the frame grabber listener's shouldProcessFrame.
     */
    private var faceCaptured = false
    /**
     * Filled by populateFromMrz from the MRZ nationality code.
     */
    private var country: Country? = null

    // Microblink
    private lateinit var microblinkRecognizerBundle: RecognizerBundle
    /**
     * Created in setupCamera; the permission callbacks use it, so they rely on setupCamera having
     * run first.
     */
    private lateinit var mCameraPermissionManager: CameraPermissionManager
    private lateinit var mMrzPointSetView: PointSetView
    private lateinit var mOcrView: OcrResultDotsView
    /**
     * Handles each finished recognition: it pauses scanning, takes the data of the current step,
     * and resumes after one second unless a document check returned early.
     */
    private var mScanResultListener = object : ScanResultListener {
        override fun onScanningDone(result: RecognitionSuccessType) {
            // Logged on every callback, before the result type is checked.
            AnalyticsTracker.logEvent2("moi_scan_success_continue")
            if (result == RecognitionSuccessType.SUCCESSFUL) {
                if (!isPassport) {
                    // Pausing stops new results from arriving while this result is read and the UI
                    // is updated.
                    binding.recognizerView.pauseScanning()
                    // backCaptured false means the front side is still expected.
                    if (!backCaptured) {
                        // EID front scanned
                        for (recognizer in microblinkRecognizerBundle.recognizers) {
                            if (recognizer is BlinkIdRecognizer) {
                                val recognitionMode = recognizer.result.recognitionMode
                                // The front is accepted only from the full-recognition or photo-ID
                                // modes; the back branch below requires the MrzId mode.
                                if (recognitionMode === RecognitionMode.FullRecognition || recognitionMode === RecognitionMode.PhotoId) {
                                    // A result that is not Valid leaves backCaptured false, so the
                                    // front is tried again after the delayed resume.
                                    if (recognizer.result.resultState === Recognizer.Result.State.Valid) {
                                        // Save front image
                                        recognizer.result.fullDocumentImage?.let {
                                            storeFrontImage(it)
                                        }
                                        recognizer.result.faceImage?.let {
                                            storeFaceImage(it)
                                        }
                                        // Save issue date
                                        val date =
                                            recognizer.result.dateOfIssue.date
                                        // A missing date of issue leaves scanResults.issueDate
                                        // unchanged, and the front is still accepted.
                                        if (date != null) {
                                            scanResults.issueDate =
                                                DateUtils.toDate(date)
                                        }
                                        // From here on, the next successful result is treated as
                                        // the back side.
                                        backCaptured = true
                                        finishScanStep()
                                        showFeedbackPrompt()
                                        playSuccessAnimation()
                                        showInstruction(R.string.label_capture_eid_back_side)
                                        // Stops at the first accepted recognizer so the front is
                                        // not stored twice.
                                        break
                                    }
                                }
                            }
                        }
                    } else {
                        // EID back scanned
                        for (recognizer in microblinkRecognizerBundle.recognizers) {
                            // Needs all three conditions: a BlinkID recognizer, the MrzId mode and
                            // a Valid state; otherwise nothing is stored and the scan resumes.
                            if (recognizer is BlinkIdRecognizer && recognizer.result.recognitionMode === RecognitionMode.MrzId && recognizer.result.resultState === Recognizer.Result.State.Valid) {
                                // This only posts a dialog to the UI thread. A document that is
                                // not accepted stops the steps below, and scanning stays paused.
                                validateMrzResult(recognizer.result.mrzResult)
                                // Example: an identity card whose MRZ issuer is "FRA" triggers the
                                // non-UAE dialog in validateMrzResult, and this check returns
                                // false for the same reason.
                                if (!isExpectedDocument(recognizer.result.mrzResult)) return
                                populateFromMrz(recognizer.result.mrzResult)
                                recognizer.result.fullDocumentImage?.let {
                                    storeBackImage(
                                        it,
                                    )
                                }
                                mrzIdComplete = true
                                showFeedbackPrompt()
                                playSuccessAnimation()
                                // Finishes the activity with the collected results; the delayed
                                // resume below is still posted.
                                returnScanResults()
                                break
                            }
                        }
                    }
                    // Runs after both EID branches, also when no recognizer was accepted, so the
                    // camera retries after one second.
                    Handler().postDelayed({ binding.recognizerView.resumeScanning(false) }, 1000L)
                } else {
                    binding.recognizerView.pauseScanning()
                    // Once mrzValid is set, later results store nothing.
                    if (!mrzValid) {
                        // Passport MRZ scanned
                        for (recognizer in microblinkRecognizerBundle.recognizers) {
                            // Unlike the EID back side, any recognition mode is accepted here as
                            // long as the state is Valid.
                            if (recognizer is BlinkIdRecognizer && recognizer.result.resultState === Recognizer.Result.State.Valid) {
                                validateMrzResult(recognizer.result.mrzResult)
                                // An unexpected document returns before the resume at the end of
                                // this branch, so scanning stays paused while the dialog is shown.
                                if (!isExpectedDocument(recognizer.result.mrzResult)) return
                                populateFromMrz(recognizer.result.mrzResult)
                                recognizer.result.fullDocumentImage?.let {
                                    storeFrontImage(
                                        it,
                                    )
                                }
                                recognizer.result.faceImage?.let {
                                    storeFaceImage(
                                        it,
                                    )
                                }
                                // Setting this also lets the frame grabber start passing frames
                                // on.
                                mrzValid = true
                                finishScanStep()
                                showFeedbackPrompt()
                                playSuccessAnimation()
                                returnScanResults()
                                break
                            }
                        }
                    }
                    // Also reached when no recognizer had a Valid result, so the scan retries
                    // after one second.
                    Handler().postDelayed({ binding.recognizerView.resumeScanning(false) }, 1000L)
                }
            }
        }

        override fun onUnrecoverableError(throwable: Throwable) {
            // ignore errors
        }
    }

    private var mCameraEventsListener = object : CameraEventsListener {
        override fun onCameraPreviewStarted() {
        }

        override fun onCameraPreviewStopped() {
        }

        // Any camera error shows a dialog whose button dismisses it and closes the activity.
        override fun onError(throwable: Throwable) {
            DialogFactory.showAlertDialog(
                this@MoiDocumentScannerActivity,
                getString(R.string.label_error),
                getString(R.string.error_ocr),
                getString(R.string.btn_ok),
                { dialog -> this@MoiDocumentScannerActivity.finishOnTypeMismatch(dialog) },
                false,
            )
        }

        override fun onAutofocusStarted(array: Array<Rect>?) {
        }

        override fun onAutofocusStopped(array: Array<Rect>?) {
        }

        override fun onAutofocusFailed() {
            // Clears the OCR dots so they do not stay on screen after focus is lost.
            mOcrView.clearDisplayedContent()
        }

        override fun onCameraPermissionDenied() {
            // Asks the permission manager from setupCamera to request the camera permission again.
            mCameraPermissionManager.askForCameraPermission()
        }
    }

    /**
     * Frames are dropped until mrzValid or faceCaptured is true; until then, the viewfinder
     * highlight does not change.
     */
    private val mFrameGrabberListener: ScanCallback = object : ScanCallback {
        // frames are handled once the MRZ is valid or the face was captured
        override fun shouldProcessFrame(): Boolean = mrzValid || faceCaptured

        override fun onFocusChanged(success: Boolean) {
              // runOnUiThread lets the frame callback change the viewfinder background from
              // whatever thread it is called on.
              runOnUiThread { setViewfinderHighlight(success) }
        }
    }

    /**
     * One instance serves as both the points callback and the failed-detection callback, so both
     * overlays are cleared on a failure.
     */
    private inner class PointsDetectionCallback :
        PointsDetectionListener,
        FailedDetectionCallback {
        override fun onPointsDetection(displayablePointsDetection: DisplayablePointsDetection) {
            // Each detection updates only the overlay that matches its type and clears the other,
            // so MRZ points and OCR dots are never shown together.
            if (displayablePointsDetection.pointsType === PointsType.MRTD_DETECTION) {
                mMrzPointSetView.setDisplayablePointsDetection(displayablePointsDetection)
            } else {
                mMrzPointSetView.clearDisplayedContent()
            }
            if (displayablePointsDetection.pointsType === PointsType.OCR_RESULT) {
                mOcrView.addDisplayablePointsDetection(displayablePointsDetection)
            } else {
                mOcrView.clearDisplayedContent()
            }
        }

        override fun onDetectionFailed() {
            mMrzPointSetView.clearDisplayedContent()
            mOcrView.clearDisplayedContent()
        }
    }
    /**
     * attachMetadataCallbacks registers this single instance for both callbacks.
     */
    private val mPointsDetectionCallback = PointsDetectionCallback()

    override fun initViews() {
    }

    /**
     * Sets the title for the chosen flow, then configures the camera; the recognizer view must
     * exist before the lifecycle methods below start it.
     */
    override fun initListeners() {
        with(binding) {
            titleLabel.text = if (isPassport) getString(R.string.s18_27_MDRPassportScanner_Label_Title)
            else getString(R.string.s18_27_MDREIDScanner_Label_Title)
            DocumentReaderSDK.setMdrScannerView(mdrScannerView)
            setupCamera()
        }
    }

    override fun observeViewModel() {
        // Each authorization result leads to onIdentityConfirmed or onVerificationError while a
        // loading indicator with the analyze message is shown.
        collectWithLoading(vm.authorizationFlow.receiveAsFlow(), onSuccess = ::onIdentityConfirmed, onError = ::onVerificationError,
            loadingConfig = LoadingConfig(-1, R.string.s18_21_ConfirmIdentity_FacialRecognition_Label_LoadingAnalyze))
    }

    /**
     * Stores the analysed document and finishes with RESULT_OK and no result intent.
     */
    private fun onIdentityConfirmed(it: MoiAnalyzeDocumentResp) {
        MoiScanStore.setEidCard(it.documentAnalyze)
        setResult(Activity.RESULT_OK)
        finish()
    }

    private fun onVerificationError(it: Throwable) {
        val error = it.toVirginError()
        AnalyticsTracker.logEvent2("moi_scan_passport_failed")
        when {
            // For a 606 error, the error code is logged and a retry dialog is shown; its action
            // finishes the activity.
            error.isError606() -> {
                AnalyticsTracker.logEvent2(
                    "moi_frs_result",
                    AnalyticsParam("error_code", error.errorCode),
                )
                DialogFactory.showRetryDialog(this) { finish() }
            }
            // A network error only shows a dialog, and the activity stays open.
            error.isNetworkError() -> DialogFactory.errorDialogFor(this, error)
            else -> {
                Bundle().putParcelable("EXTRA_ERROR", it.toVirginError())
                // Any other error finishes the activity with result code -2.
                setResult(-2)
                finish()
            }
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_CANCELED)
    }

    /**
     * The recognizer view follows the activity lifecycle: created in setupCamera, then started,
     * resumed, paused, stopped and destroyed by the matching callbacks.
     */
    override fun onStart() {
        super.onStart()
        binding.recognizerView.start()
    }

    override fun onResume() {
        super.onResume()
        binding.recognizerView.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.recognizerView.pause()
    }

    override fun onStop() {
        super.onStop()
        binding.recognizerView.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.recognizerView.destroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the grant result so the manager can update its permission overlay and the
        // camera.
        mCameraPermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    // HELPER PRIVATE METHODS
    private fun setupCamera() {
        // For EID, a front side that was already captured moves straight to the back step by
        // setting backCaptured; the passport flow always starts at the first page.
        when {
            !isPassport -> if (frontCaptured) {
                showInstruction(R.string.label_capture_eid_back_side)
                backCaptured = true
            } else {
                showInstruction(R.string.label_capture_eid_front_side)
            }
            else -> showInstruction(R.string.label_capture_first_page)
        }

        // The bundle is built for the current flow and kept, so onScanningDone can loop over the
        // same recognizers to read their results.
        val recognizerArray = createRecognizers()
        microblinkRecognizerBundle =
            RecognizerBundle(*recognizerArray)
        // The bundle, the orientation, the listeners, the aspect mode and the metadata callbacks
        // are all set before the view's create call below.
        binding.recognizerView.setRecognizerBundle(microblinkRecognizerBundle)
        binding.recognizerView.setInitialOrientation(Orientation.ORIENTATION_PORTRAIT)
        binding.recognizerView.setScanResultListener(mScanResultListener)
        binding.recognizerView.setCameraEventsListener(mCameraEventsListener)


        // aspect mode is always FILL
        binding.recognizerView.setAspectMode(CameraAspectMode.ASPECT_FILL)
        attachMetadataCallbacks()
        // set camera permission manager that will handle the case
        // when user doesn't allow camera
        mCameraPermissionManager = CameraPermissionManager(this)
        // The manager may provide an overlay view for the no-permission case; when it does, the
        // overlay is added to the scanner container.
        val rootView = mCameraPermissionManager.askPermissionOverlay
        if (rootView != null) {
            binding.microblinkScannerContainer.addView(rootView)
        }

        // configure scan UI and create CameraViews
        binding.recognizerView.create()

        // create point set view, a view used for drawing MRZ border
        mMrzPointSetView = PointSetView(
            this, null, binding.recognizerView.getHostScreenOrientation(),
            7,
            resources.getColor(R.color.mb_mrz_point_color),
        )
        // Both overlay views are built after create and take their orientation from the recognizer
        // view.
        binding.recognizerView.addChildView(mMrzPointSetView, false)

        // create ocr result drawing view and hook it into the camera view
        mOcrView = OcrResultDotsView(
            this,
            binding.recognizerView.getHostScreenOrientation(),
            binding.recognizerView.getInitialOrientation(),
        )
        // Registered for orientation changes so the OCR dots follow screen rotation.
        binding.recognizerView.addOrientationChangeListener(mOcrView)
        binding.recognizerView.addChildView(mOcrView.getView(), false)
    }

    /**
     * EID uses one BlinkID recognizer that returns document, signature and face images; the
     * passport flow adds a frame grabber next to a BlinkID recognizer.
     */
    private fun createRecognizers(): Array<Recognizer<*>> {
        var recognizerArray: Array<Recognizer<*>>
        if (!isPassport) {

            // create BlinkID recognizer for front and back sides of document
            val blinkIdRecognizer = BlinkIdRecognizer()
            // enable returning of cropped document images
            blinkIdRecognizer.setReturnFullDocumentImage(true)
            // enable returning of signature image
            blinkIdRecognizer.setReturnSignatureImage(true)
            // enable returning of face image
            blinkIdRecognizer.setReturnFaceImage(true)
            // The six flags restrict which recognition modes the recognizer may report;
            // onScanningDone branches on the mode of each result.
            val recognitionModeFilter = RecognitionModeFilter(
                true,
                false,
                false,
                true,
                false,
                true,
            )
            blinkIdRecognizer.setRecognitionModeFilter(recognitionModeFilter)
            recognizerArray = arrayOf(blinkIdRecognizer)
        } else {

            // create BlinkID recognizer for MRZ scanning and face capture
            val blinkIdRecognizer = BlinkIdRecognizer()
            // enable returning of cropped document images
            blinkIdRecognizer.setReturnFullDocumentImage(true)
            blinkIdRecognizer.setAllowUnverifiedMrzResults(true)
            // enable returning of face image
            blinkIdRecognizer.setReturnFaceImage(true)

            // frame grabber reports the focus state of camera frames
            val frameGrabberRecognizer = FrameGrabberRecognizer(
                FrameGrabberCallback(
                    mFrameGrabberListener,
                ),
            )
            frameGrabberRecognizer.setGrabFocusedFrames(true)
            // Both focused and unfocused frames are grabbed, so FrameGrabberCallback can tell the
            // listener when focus is lost as well as when it is gained.
            frameGrabberRecognizer.setGrabUnfocusedFrames(true)
            // The BlinkID recognizer comes first; onScanningDone reads results only from
            // BlinkIdRecognizer instances, so the frame grabber never produces scan data there.
            recognizerArray = arrayOf(blinkIdRecognizer, frameGrabberRecognizer)
        }
        return recognizerArray
    }

    /**
     * Front images are stored without rotation.
     */
    private fun storeFrontImage(frontDocImage: Image) {
        storeFrontImageOrRotated(frontDocImage, false)
    }

    private fun storeFrontImageOrRotated(frontDocImage: Image, rotateImage: Boolean) {
        storeImageFile(frontDocImage, rotateImage, true, false)
    }

    /**
     * Back images are stored without flipping.
     */
    private fun storeBackImage(backDocumentImage: Image) {
        storeBackImageOrFlipped(backDocumentImage, false)
    }

    private fun storeBackImageOrFlipped(
        backDocumentImage: Image,
        flipDocumentImage: Boolean,
    ) {
        storeImageFile(backDocumentImage, flipDocumentImage, false, false)
    }

    private fun storeFaceImage(faceImage: Image) {
        // The face branch is checked before isFront in storeImageFile, so it gets its own filename
        // and fields.
        storeImageFile(faceImage, node = false, isFront = false, isFace = true)
    }

    /**
     * The node flag chooses a rotated and cropped bitmap; isFace and isFront choose which pair of
     * scanResults fields gets the filename and the Base64 data.
     */
    private fun storeImageFile(frontDocImage: Image, node: Boolean, isFront: Boolean, isFace: Boolean) {
        // The back filename is also the fallback for faces, but the face branch below overwrites
        // it with its own name.
        val filename: String = if (isFront) "id_scan_front.jpg" else "id_scan_back.jpg"
        // rotateAndCropBitmap may return null; encodeBitmapToBase64 then stores null for the image
        // data.
        val bitmap = if (node) {
            rotateAndCropBitmap(frontDocImage)
        } else {
            frontDocImage.convertToBitmap()
        }
        try {
            if (isFace) {
                scanResults.faceImageFilename = "id_scan_face.jpg"
                scanResults.faceImageBase64 = encodeBitmapToBase64(bitmap)
            } else if (isFront) {
                scanResults.frontImageFilename = filename
                scanResults.frontImageBase64 = encodeBitmapToBase64(bitmap)
            } else {
                scanResults.backImageFilename = filename
                scanResults.backImageBase64 = encodeBitmapToBase64(bitmap)
            }
        } catch (ignored: Exception) {
            // Failures are only printed, so a step continues with the fields unchanged or partly
            // set.
            ignored.printStackTrace()
        }
    }

    private fun populateFromMrz(mrzResult: MrzResult) {
        // The !! throws a NullPointerException out of the scan callback if no country matches the
        // ISO3 nationality code.
        country =
            CountryUtils.getCountryByIso3(mrzResult.nationality)!!
        // The document type is taken from the flow, not from the MRZ.
        scanResults.populate(if (isPassport) IdType.PASSPORT else IdType.EID, mrzResult)
    }

    /**
     * Returns null when the image cannot be converted; otherwise it returns the middle-left
     * vertical strip, rotated 90 degrees and scaled so the full image's longer side would be at
     * most 1000.
     */
    private fun rotateAndCropBitmap(frontDocImage: Image): Bitmap? {
        val bitmap = frontDocImage.convertToBitmap()
        if (bitmap == null) {
            return bitmap
        }
        val matrix = Matrix()
        val w = bitmap.width
        val h = bitmap.height
        // The rotation pivot is (w/2, w/2); createBitmap positions the transformed bounds at the
        // origin.
        matrix.postRotate(90f, w / 2f, w / 2f)
        val size = max(w, h)
        // Example: for 1200x1600, size is 1600 and the scale is 0.625.
        if (size > 1000) {
            val max = 1000.toFloat() / size
            matrix.postScale(max, max)
        }
        // Example: for 1200x1600, the strip starts at x 300 and is 400x1600 wide; after rotation
        // and the 0.625 scale, the result is 1000x250.
        return Bitmap.createBitmap(bitmap, bitmap.width / 4, 0, bitmap.width / 3, bitmap.height, matrix, false)
    }

    /**
     * Compresses to JPEG at quality 60 by default and Base64-encodes the bytes; a null bitmap or
     * any exception gives null.
     */
    private fun encodeBitmapToBase64(bitmap: Bitmap?, quality: Int = 60): String? {
        try {
            if (bitmap != null) {
                val baos = ByteArrayOutputStream()
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
                val b: ByteArray = baos.toByteArray()
                baos.close()
                // The bitmap is recycled here, so callers must not use it after encoding.
                bitmap.recycle()
                // Base64.DEFAULT inserts line breaks into the encoded string.
                return Base64.encodeToString(b, Base64.DEFAULT)
            }
        } catch (ignored: Exception) {
            ignored.printStackTrace()
        }
        return null
    }

    private fun returnScanResults() {
        val result = Intent()
        // The same scanResults object also goes to MoiStateHolder, so both receivers see the
        // fields collected across the steps.
        result.putExtra("EXTRA_ID_SCAN_RESULTS", scanResults)
        setResult(Activity.RESULT_OK, result)
        MoiStateHolder.setScanResults(scanResults)
        finish()
    }

    private fun attachMetadataCallbacks() {
        val metadataCallbacks = MetadataCallbacks()
        metadataCallbacks.setPointsDetectionCallback(mPointsDetectionCallback)
        // The same instance also receives failed detections, so both overlays are cleared whenever
        // detection fails.
        metadataCallbacks.setFailedDetectionCallback(mPointsDetectionCallback)
        binding.recognizerView.setMetadataCallbacks(metadataCallbacks)
    }

    // HELPER CLASSES
    inner class FrameGrabberCallback(private var listener: ScanCallback?) : FrameCallback {
        /**
         * Holds a clone of the latest focused frame; it is disposed and replaced by the next
         * focused frame, and released on the next unfocused one.
         */
        private var lastFrame: Image? = null

        /**
         * Builds instances from a Parcel through the private constructor.
         */
        val creator: Parcelable.Creator<FrameGrabberCallback> = FrameGrabberCallbackCreator()

        override fun describeContents(): Int = 0

        /**
         * Only lastFrame is written; the listener is not part of the parcel.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(lastFrame, flags)
        }

        /**
         * An instance restored from a parcel has a null listener, so onFrameAvailable never
         * processes its frames.
         */
        private constructor(orig: Parcel) : this(null) {
            lastFrame = orig.readParcelable<Parcelable>(Image::class.java.classLoader) as Image?
        }

        override fun onFrameAvailable(grabbedFrame: Image?, focused: Boolean, sharpness: Double) {
            // Frames pass only while the listener exists and its shouldProcessFrame returns true.
            if (listener?.shouldProcessFrame() == true) {
                if (focused) {
                    // The previous clone is disposed before the new one replaces it, so at most
                    // one frame is held.
                    lastFrame?.dispose()

                    grabbedFrame?.imageOrientation = Orientation.ORIENTATION_LANDSCAPE_RIGHT
                    // A clone is kept instead of the grabbed frame itself; the orientation set on
                    // the line above carries into the clone.
                    lastFrame = grabbedFrame?.clone()
                } else if (lastFrame != null) {
                    // An unfocused frame releases any held frame, so lastFrame is non-null only
                    // after a focused frame.
                    lastFrame?.dispose()
                    lastFrame = null
                }
                // Called for both focused and unfocused frames, which switches the viewfinder
                // highlight on and off.
                listener?.onFocusChanged(focused)
            }
        }

        /**
         * Backs the creator property; newArray returns an array filled with nulls.
         */
        internal inner class FrameGrabberCallbackCreator : Parcelable.Creator<FrameGrabberCallback> {
            override fun createFromParcel(source: Parcel): FrameGrabberCallback = FrameGrabberCallback(source)

            override fun newArray(size: Int): Array<FrameGrabberCallback?> = arrayOfNulls(size)
        }
    }


    // MRZ VALIDATION
    /**
     * Shows an error dialog when the scanned document type or issuer is not accepted.
     */
    @WorkerThread
    private fun validateMrzResult(mrzResult: MrzResult) {
        // Runs on the UI thread and only shows dialogs; onScanningDone repeats the same checks
        // synchronously through isExpectedDocument.
        runOnUiThread {
            // Example: in the EID flow, a scanned passport MRZ shows the type-mismatch dialog.
            if (!isPassport && mrzResult.documentType !== MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD) {
                DialogFactory.showAlertDialog(
                    this@MoiDocumentScannerActivity,
                    getString(R.string.label_error),
                    getString(R.string.error_ocr_document_type_mismatch),
                    getString(R.string.btn_change_type),
                    { dialog -> finishOnTypeMismatch(dialog) },
                    false,
                )
            } else if (isPassport && mrzResult.documentType !== MrtdDocumentType.MRTD_TYPE_PASSPORT) {
                // In the passport flow, any MRZ type other than passport shows the same mismatch
                // dialog.
                DialogFactory.showAlertDialog(
                    this@MoiDocumentScannerActivity,
                    getString(R.string.label_error),
                    getString(R.string.error_ocr_document_type_mismatch),
                    getString(R.string.btn_change_type),
                    { dialog -> finishOnTypeMismatch(dialog) },
                    false,
                )
            } else if (!isPassport && mrzResult.documentType === MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD &&
                !mrzResult.issuer.equals("ARE", ignoreCase = true)
            ) {
                // Reached only for an identity card whose issuer is not "ARE" (compared
                // case-insensitively); its button finishes the activity.
                DialogFactory.showAlertDialog(
                    this@MoiDocumentScannerActivity,
                    getString(R.string.label_error),
                    getString(R.string.error_ocr_non_uae_id),
                    getString(R.string.btn_ok),
                    { dialog -> finishOnNonUaeId(dialog) },
                    false,
                )
            }
        }
    }

    /**
     * Returns false exactly in the cases where validateMrzResult shows a dialog, so the scan
     * callback stops whenever an error dialog appears.
     */
    private fun isExpectedDocument(mrzResult: MrzResult): Boolean =
        if (isPassport) mrzResult.documentType === MrtdDocumentType.MRTD_TYPE_PASSPORT
        else mrzResult.documentType === MrtdDocumentType.MRTD_TYPE_IDENTITY_CARD && mrzResult.issuer.equals("ARE", ignoreCase = true)

    /**
     * Also used by the camera error dialog; it dismisses the dialog, then finishes the activity.
     */
    private fun finishOnTypeMismatch(dialog: AppDialog) {
        dialog.dismiss()
        this@MoiDocumentScannerActivity.finish()
    }

    /**
     * Has the same effect as finishOnTypeMismatch and is kept as a separate handler for the
     * non-UAE dialog.
     */
    private fun finishOnNonUaeId(dialog: AppDialog) {
        dialog.dismiss()
        this@MoiDocumentScannerActivity.finish()
    }

    /**
     * Sets the text for instructions
     */
    private fun showInstruction(@StringRes instruction: Int) {
        // Posts to the UI thread so the scan callback and setupCamera can both call it;
        // runOnUiThread runs the code at once when already on the UI thread.
        runOnUiThread {
            setInstructionText(instruction)
        }
    }

    private fun setInstructionText(@StringRes instruction: Int) {
        binding.finderView.instructionLabel.setText(instruction)
    }

    /**
     * Highlights the viewfinder background while frames are in focus.
     */
    private fun setViewfinderHighlight(highlighted: Boolean) {
        // Switches between the highlighted and the normal viewfinder background.
        binding.finderView.viewfinder.setBackgroundResource(
            if (highlighted) {
                R.drawable.bg_viewfinder_highlighted
            } else {
                R.drawable.bg_viewfinder
            },
        )
    }

    /** Marks the front side (EID) or the first page (passport) as captured. */
    private fun finishScanStep() {
        // Both flows set this flag after their first step.
        frontCaptured = true
    }

    /**
     * Trigger haptic feedback.
     */
    @WorkerThread
    private fun showFeedbackPrompt() {
        // Posted to the UI thread because it is called from the scan callback.
        runOnUiThread {
            DeviceHaptics().vibrateShort(this)
        }
    }

    /**
     * Plays the success indicator animation.
     */
    @WorkerThread
    private fun playSuccessAnimation() {
        runOnUiThread {
            // A new AnimatorSet is loaded for each success and targets the success indicator in
            // the finder view.
            val animator = AnimatorInflater.loadAnimator(this@MoiDocumentScannerActivity, R.animator.success_indicator_fade_in_out)
                    as AnimatorSet
            animator.setTarget(binding.finderView.successIndicator)
            animator.start()
        }
    }

    companion object
}
