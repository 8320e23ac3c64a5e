/*
 * Holds the single process-wide face-capture instance that a client activity initializes, starts
 * and stops, and turns captured face crops into signed portrait results. initialize checks for a
 * front camera and validates the configuration. It then stores the secret key, registers an
 * activity-lifecycle observer and loads a license through SdkEntry, and the instance is marked
 * initialized only when that load succeeds. startProcess needs that state, both handlers and an
 * MFLView set beforehand; it clears the previous result and opens the liveness screen.
 * generateXMPData stamps each crop with a hand-built JSON-in-XMP packet, hashes and encrypts the
 * bytes, and adds a portrait to the shared Result that faceCaptureActionListener hands to the
 * completion handler.
 */
package com.fenvabex.mfl.face

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.ThumbnailUtils
import android.os.Build
import android.provider.Settings
import android.util.Base64

import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.annotation.NonNull

import app.async.ResultCallback2
import app.async.SdkEntry
import app.settings.AttemptsSettings

import com.fenvabex.mfl.face.bestface.Portrait
import com.fenvabex.mfl.face.command.ExecutionFeedback
import com.fenvabex.mfl.face.liveness.Liveness
import com.fenvabex.mfl.face.model.EFRSDKConfigurationData
import com.fenvabex.mfl.face.model.Feedback
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.FeedbackMessageDescriptor
import com.fenvabex.mfl.face.model.LivenessResponseData
import com.fenvabex.mfl.face.model.ProcessStatus
import com.fenvabex.mfl.face.model.SecretKey

import errors.AnalysisException
import errors.LicenseException

import resources.RawResources

import lifecycle.AnalysisRequestRunner

import facecrop.FaceCropEntry

import licensing.LicenseSource

import execution.ExecutionCommand

import licenseinfo.LicensePayload

import facedetection.FaceInfo

import capture.FaceCaptureActionListener

import utils.CameraSupport
import utils.HashUtil
import utils.Logger2
import utils.MetadataHelper

import xmp.XmpWriter

import xmpmeta.XmpPacket

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Objects

import org.json.JSONException
import org.json.JSONObject

/**
 * Reached only through getInstance because the constructor is private, so every field below is
 * global state shared by the listener, the internal callback and the client.
 */
@Keep
class SDK private constructor() {

    /**
     * Must be set through setMflView before startProcess runs; because it is lateinit, reading it
     * earlier throws.
     */
    private lateinit var mflView: MFLView

    /**
     * Becomes true only on the UI thread after the license load succeeds; startProcess refuses to
     * run while it is false, and nothing in this class sets it back to false.
     */
    private var isInitialized = false

    /**
     * Set by setVersion after a successful license load; generateXMPData dereferences it for the
     * Expiry and Tool fields, so it must not run before initialization succeeds.
     */
    var version: Version? = null
        private set
    /**
     * Taken from the configuration data only after verifyConfiguration returns OK; when null, the
     * XMP packet has no TemporaryKey block and 0 stands in as the key code appended before
     * hashing.
     */
    var hmacSecretKey: SecretKey? = null
        private set
    /**
     * Cleared, not replaced, at each start; generateXMPData takes its crop list as a parameter
     * instead of reading this field.
     */
    var faceCropList: ArrayList<FaceCropEntry>? = null
    /**
     * Reset to null at each start; this class assigns it no other value.
     */
    var faceImageFilePath: String? = null
    /**
     * Stored by initialize and later used as the Context for private directories, the device id
     * and the package name, so generateXMPData and media deletion depend on it.
     */
    var context: Activity? = null
    var frameShape: FrameStyle = FrameStyle.OVAL




    @ColorInt
    var frameColorWarningFeedbackMessage: Int = Color.parseColor("#F44336") //red

    @ColorInt
    var frameColorNeutralFeedbackMessage: Int = Color.parseColor("#4CAF50") //green

    var enableDebug = false
    /**
     * Frame drawing sizes and hint position; this class only holds them and never reads them.
     */
    var frameStrokeWidth = 3F
    var frameCornerRadius = 6F
    var hintVerticalPosition = 30
    /**
     * Set in startProcess and cleared after the listener reports, so a second report in the same
     * run finds it null and only logs.
     */
    var completionHandler: CompletionHandler? = null


    /**
     * Assigned only by startProcess.
     */
    var feedbackHandler: FeedbackHandler? = null
        private set
     /**
      * Its processingLivenessChecks supply the names written to the Checks array of every XMP
      * packet.
      */
     val liveness = Liveness()
    /**
     * Registered with the application in initialize; stopProcess asks it for the current top
     * activity.
     */
    private val clientActivityStateListener = AnalysisRequestRunner()
    /**
     * One result object reused across runs: resetSDKState resets it, generateXMPData appends
     * portraits, and the listener passes it to the completion handler.
     */
    val result = Result()
    /**
     * Validates the configuration, resolves the license path and encrypts face images for this
     * instance.
     */
    val executionCommand = ExecutionCommand()
    /**
     * Wraps the same executionCommand instance rather than a separate one.
     */
    val executionFeedback = ExecutionFeedback(executionCommand)

    /**
     * Reports cancelled or failed face captures to the client's completion handler.
     */
    val faceCaptureActionListener: FaceCaptureActionListener =
        object : FaceCaptureActionListener {
            // Media is deleted and the result is marked STOPPED with ACTION_STOPPED before the
            // handler sees it; any portraits already generated in this run are dropped.
            override fun onFaceCaptureCancelled() {
                Logger2.info("faceCaptureActionListener-> onFaceCaptureCancelled().")

                deletePureliveMedia()
                getInstance().result.bestFaceResult.portraits.clear()
                getInstance().result.lastWarningMessage = arrayOf(FeedbackMessage.ACTION_STOPPED)
                getInstance().result.bestFaceResult.status = ProcessStatus.STOPPED

                if (getInstance().completionHandler != null) {
                    getInstance().completionHandler!!.onCompleted(getInstance().result)
                }else{
                    Logger2.info("FaceCaptureActionListener-> onFaceCaptureCancelled(): completionHandler is null!")
                }
                // Cleared even when it was already null, so later reports in this run cannot reach
                // the client.
                getInstance().completionHandler = null
            }

            // Unlike cancellation, this passes the result on as it stands, keeping whatever status
            // and portraits it already holds.
            override fun onFaceCaptureFailed() {
                Logger2.info("faceCaptureActionListener-> onFaceCaptureFailed().")
                deletePureliveMedia()
                if (getInstance().completionHandler != null) {
                    getInstance().completionHandler!!.onCompleted(getInstance().result)
                    getInstance().completionHandler = null
                }else{
                    Logger2.info("faceCaptureActionListener-> onFaceCaptureFailed(): completionHandler is null!")
                }

            }
        }

    /**
     * Keeps a back reference to this instance; the ExecutionCallback interface itself declares no
     * members.
     */
    val executionInternalCallback: ExecutionCallback = ExecutionInternalCallback(this)


    /**
     * Runs from startProcess after all checks pass, so each run starts from an empty result and
     * crop list.
     */
    private fun resetSDKState() {
        Logger2.info("resetSDKState() invoked.")
        result.resetValues()
        faceCropList?.clear()
        faceImageFilePath = null
    }

    /**
     * Delegates on each call; nothing is cached here.
     */
    fun getAvailableFeedbackMessages(): Array<FeedbackMessageDescriptor> {
        return FeedbackMessageDescriptor.getFeedbackMessageDescriptor()
    }

    /**
     * Steps run in order. Null arguments throw IllegalArgumentException, and a missing front
     * camera ends with INCOMPATIBLE_HARDWARE. A non-OK configuration status goes straight to the
     * handler, and only OK continues to license loading, whose outcome reaches the handler later
     * through callbacks.
     */
    fun initialize(
        context: Activity?,
        data: EFRSDKConfigurationData?,
        handler: InitializationHandler,
    ) {
        Logger2.info("SDK.initialize() invoked from client application.")
        require(context != null) { "SDK initialize called with null activity context." }
        this.context = context

        require(data != null) { "SDK initialize called with null configuration data." }
        if (!CameraSupport.hasFrontCamera()) {
            Logger2.info("initialize()-> This device doesn't have front camera.")
            handler.onInitialisationCompleted(FeedbackMessage.INCOMPATIBLE_HARDWARE)
            return
        }

        val status: FeedbackMessage =
            executionCommand.verifyConfiguration(context, data.configuration.data)

        // Only on OK are the key stored and the lifecycle observer registered, so a rejected
        // configuration leaves both untouched.
        if (status == FeedbackMessage.OK) {

            hmacSecretKey = data.secretKey

            //register activity observer
            context.application.registerActivityLifecycleCallbacks(clientActivityStateListener)
            // The verifyLicense result is treated as a file path; a null or empty value makes
            // initialPureLiveSDK fall back to the bundled raw license.
            initialPureLiveSDK(
                context,
                executionCommand.verifyLicense(
                    context
                ),
                handler
            )
        } else {
            handler.onInitialisationCompleted(status)
        }
    }

    /**
     * Reports OK only from the success callback; a callback error and a LicenseException thrown
     * while starting the load both report INVALID_LICENSE.
     */
    private fun initialPureLiveSDK(
        activity: Activity,
        licensePath: String?,
        handler: InitializationHandler,
    ) {
        Logger2.info("initialPureLiveSDK() invoked.")
        try {
            val licenseResources: ArrayList<LicenseSource> = ArrayList()
            if (licensePath == null || licensePath.isEmpty()) {
                Logger2.info("initialLivenessSDK()-> file path is invalid, loading license from RAW folder.")
                licenseResources.add(LicenseSource.RawSource(RawResources.LICENSE))
            } else {
                Logger2.info("initialLivenessSDK()-> loaded pure live license file from local storage.")
                licenseResources.add(LicenseSource.FileSource(licensePath))
            }

            // Each callback posts its work through runOnUiThread, so isInitialized, the version
            // and the handler call are all handled on the UI thread.
            SdkEntry.init(activity, licenseResources, object : ResultCallback2<LicensePayload?> {
                override fun onSuccess(licensePayload: LicensePayload?) {

                    activity.runOnUiThread {
                        Logger2.info("initialLivenessSDK()-> SUCCESS.")
                        setVersion(licensePayload)
                        // The attempts settings are applied before isInitialized becomes true, so
                        // any process started afterwards runs with them.
                        val settings = AttemptsSettings(1, 1)
                        SdkEntry.sdkConfig.setAttemptsSettings(settings)

                        isInitialized = true
                        handler.onInitialisationCompleted(FeedbackMessage.OK)
                    }
                }

                override fun onError(ex: AnalysisException) {
                    activity.runOnUiThread {
                        Logger2.info("initialLivenessSDK()-> ERROR : " + ex.message)
                        handler.onInitialisationCompleted(FeedbackMessage.INVALID_LICENSE)
                    }
                }
            })
        } catch (e: LicenseException) {
            Logger2.info("initialLivenessSDK()-> EXCEPTION : " + e.message)
            e.printStackTrace()
            handler.onInitialisationCompleted(FeedbackMessage.INVALID_LICENSE)
        }
    }

    /**
     * Always records the fixed version string; only a non-null payload adds the expiry Date's
     * toString text as the second value.
     */
    private fun setVersion(licensePayload: LicensePayload?) {
        var version = Version("4.1.18", null)
        if (licensePayload != null) {
            // The timestamp is read as seconds and multiplied by 1000 to give the milliseconds
            // Date expects, with the product computed in float.
            val date = Date((licensePayload.expiryTimestamp.toFloat() * 1000.0f).toLong())
            version = Version("4.1.18", date.toString())
        }
        this.version = version
    }

    /**
     * Returns false whenever SdkEntry's config verification throws a RuntimeException, even if
     * isInitialized is true; otherwise it returns the flag.
     */
    fun isSDKInitialized(): Boolean {
        try {
            SdkEntry.sdkConfig.verify()
        } catch (ex: java.lang.RuntimeException) {
            Logger2.info("isSDKInitialized-> pure live CORE is not initialized.")
            return false
        }
        Logger2.info("isSDKInitialized-> SDK initialization state=$isInitialized")
        return isInitialized
    }

    /**
     * A null locale is ignored and leaves the current language setting as it was.
     */
    fun setLanguage(locale: Locale?) {
        if (locale != null) {
            SdkEntry.sdkConfig.setLanguage(locale)
        }
    }

    /**
     * Throws IllegalArgumentException on null; the stored view is the one startProcess uses to
     * open the liveness screen.
     */
    fun setMflView(mflView: MFLView?) {
        requireNotNull(mflView) { "MFLView should not be null." }
        Logger2.info("setMflView() invoked with id= " + mflView.id)
        this.mflView = mflView
    }

    /**
     * Both handlers are assigned before they are checked, so a call that throws on a null handler
     * has already replaced the stored fields.
     */
    fun startProcess(
        completionHandler: CompletionHandler?,
        feedbackHandler: FeedbackHandler?,
    ) {
        Logger2.info("startProcess() invoked, initialisation state is=$isInitialized")
        // Thrown before any field changes when initialization has not completed.
        if (!isInitialized) throw IllegalStateException("SDK is not initialized.")
        this.completionHandler = completionHandler
        this.feedbackHandler = feedbackHandler

        if (completionHandler == null) {
            throw IllegalStateException("CompletionHandler cannot not be null.")
        } else if (feedbackHandler == null) {
            throw IllegalStateException("FeedbackHandler cannot not be null.")
        }

        // Reset happens only after all checks pass and just before the screen opens, so the
        // previous run's result stays readable until a valid new start.
        resetSDKState()
        // Throws UninitializedPropertyAccessException if setMflView was never called.
        mflView.startLivenessActivity()
    }

    /**
     * If the liveness activity is on top it is only finished and nothing is reported from here;
     * otherwise the cancel path runs directly and reports STOPPED to the client.
     */
    fun stopProcess() {
        Logger2.info("stopProcess() invoked.")
        val topActivity = clientActivityStateListener.currentActivity
        // Compares against a fixed class name string, so any activity whose local class name
        // differs falls through to the cancel path.
        if (topActivity != null && topActivity.localClassName == "com.calnevia.live.screens.LivenessActivity") {
            Logger2.info("stopProcess-> pure live camera activity destroyed.")
            topActivity.finish()
        } else {
            Logger2.info("stopProcess-> pure live camera activity not active, closing SDK.")
            faceCaptureActionListener.onFaceCaptureCancelled()
        }
    }

    /**
     * Builds XMP metadata for each face crop, embeds it into the saved face image
     * and adds the resulting portrait (hash, encrypted image, thumbnail) to the result.
     */
    fun generateXMPData(faceCropList: ArrayList<FaceCropEntry>, responseData: LivenessResponseData) {
        Logger2.info("generateXMPData-> Generating meta data and hash for image(s).")
        val metadataHelper = MetadataHelper.getInstance()
        // Holds only the hash image id from the response, written as the MediaID array in every
        // crop's packet.
        val modifiedFileIndexList =  ArrayList<String>()
        modifiedFileIndexList.add(responseData.hashData.image)
        // Entries are handled one at a time, and each completed entry appends one portrait after
        // any already in the result.
        for (entry: FaceCropEntry in faceCropList) {

            val portrait = Portrait()
            portrait.feedbackMessage = entry.feedbackMessages
            val bitmap = entry.bitmap


            // Throws NullPointerException if initialize never stored an activity.
            val context = this.context!!

            val requestId = responseData.requestId
            var tsKey = responseData.tsKey


            // The same bitmap is saved under two names; the XMP step below reads face_1.jpg from
            // the private faceDir directory and writes face_2.jpg there.
            metadataHelper.saveFace(bitmap, "face_1", context)
            metadataHelper.saveFace(bitmap, "face_2", context)

            // Stays an empty string if reading ANDROID_ID throws, so DeviceID is then written
            // empty.
            var deviceId: String? = ""
            try {
                deviceId = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
            } catch (ignore: Exception) {
            }


            val packageName = context.packageName
            val stringBuilder = StringBuilder()


            // The EFR element holds one JSON object built by hand, so every field below must keep
            // its quotes and leading comma for the text to stay valid JSON.
            stringBuilder.append("<x:xmpmeta xmlns:x=\"adobe:ns:meta/\">")
            stringBuilder.append("<EFR>")

            stringBuilder.append("{\"Device\" :")
            stringBuilder.append("\"")
            val manufacturer: String = Build.MANUFACTURER
            var model: String = Build.MODEL
            // Prefixes the manufacturer unless the model already starts with it, ignoring case;
            // manufacturer Acme with model X1 gives Acme X1, while model Acme X1 stays unchanged.
            if (!model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
                model = "$manufacturer $model"
            }
            stringBuilder.append(model)
            stringBuilder.append("\"")


            stringBuilder.append(",\"FeedbackMessage\" : [")
            for (message in entry.feedbackMessages) {
                stringBuilder.append("{\"Code\" :")
                stringBuilder.append(message.value)
                stringBuilder.append("},")
            }
            // Drops the comma left after the last code; the same trim follows the Checks and
            // MediaID loops.
            stringBuilder.setLength(stringBuilder.length - 1)
            stringBuilder.append("]")

            // One formatted timestamp is split at its space, so the yyyyMMdd and HHmmss parts
            // always come from the same instant.
            val date = SimpleDateFormat("yyyyMMdd HHmmss", Locale.getDefault()).format(
                Calendar.getInstance().time
            ).split(" ")
            stringBuilder.append(", \"CreatedDate\" :")
            stringBuilder.append("\"")
            stringBuilder.append(date[0])
            stringBuilder.append("\"")


            stringBuilder.append(", \"CreatedTime\" :")
            stringBuilder.append("\"")
            stringBuilder.append(date[1])
            stringBuilder.append("\"")


            stringBuilder.append(",\"Landmarks\" : ")
            stringBuilder.append("{ \"LeftEye\" : ")
            stringBuilder.append("{ \"X\" :")
            stringBuilder.append("\"")
            stringBuilder.append(entry.leftEye.x)
            stringBuilder.append("\"")

            stringBuilder.append(",\"Y\" :")
            stringBuilder.append("\"")
            stringBuilder.append(entry.leftEye.y)
            stringBuilder.append("\"}")

            stringBuilder.append(",\"RightEye\" : ")
            stringBuilder.append("{ \"X\" :")
            stringBuilder.append("\"")
            stringBuilder.append(entry.rightEye.x)
            stringBuilder.append("\"")

            stringBuilder.append(",\"Y\" :")
            stringBuilder.append("\"")
            stringBuilder.append(entry.rightEye.y)
            stringBuilder.append("\"}")
            stringBuilder.append("}")

            stringBuilder.append(",\"Checks\" :")
            stringBuilder.append("[")
            // Check names come from the shared liveness state, so every entry in the loop gets the
            // same list.
            for (process in getInstance().liveness.processingLivenessChecks) {
                stringBuilder.append("\"")
                stringBuilder.append(process.code.name)
                stringBuilder.append("\",")
            }
            stringBuilder.setLength(stringBuilder.length - 1)
            stringBuilder.append("]")

            stringBuilder.append(",\"OverallStatus\" :")
            stringBuilder.append("\"")
            // Read at generation time, so the packet carries whatever status the result holds when
            // this runs.
            stringBuilder.append(getInstance().result.bestFaceResult.status)
            stringBuilder.append("\"")

            stringBuilder.append(",\"MediaID\" :")
            stringBuilder.append("[")
            for (f in modifiedFileIndexList) {
                stringBuilder.append("\"")
                stringBuilder.append(f)
                stringBuilder.append("\",")
            }
            stringBuilder.setLength(stringBuilder.length - 1)
            stringBuilder.append("]")

            stringBuilder.append(",\"RequestID\" :")
            stringBuilder.append("\"")
            stringBuilder.append(requestId)
            stringBuilder.append("\"")

            stringBuilder.append(",\"tsKey\" :")
            // A null tsKey becomes an empty string, so the field is still written.
            if (tsKey == null) {
                tsKey = ""
            }

            stringBuilder.append("\"")
            stringBuilder.append(tsKey)
            stringBuilder.append("\"")

            stringBuilder.append(",\"deviceInfo\" : ")
            stringBuilder.append("{ \"BundleId\" :")
            stringBuilder.append("\"")
            stringBuilder.append(packageName)
            stringBuilder.append("\"")

            stringBuilder.append(",\"DeviceType\" :")
            stringBuilder.append("\"")
            stringBuilder.append("Android")
            stringBuilder.append("\"")

            // Throws if version is null, which is the case until a license load has succeeded.
            stringBuilder.append(",\"Expiry\" :")
            stringBuilder.append("\"")
            stringBuilder.append(getInstance().version!!.expiryDate)
            stringBuilder.append("\"")

            stringBuilder.append(",\"OSVersion\" :")
            stringBuilder.append("\"")
            stringBuilder.append(Build.VERSION.SDK_INT)
            stringBuilder.append("\"")

            stringBuilder.append(",\"TimeStamp\" :")
            stringBuilder.append("\"")
            stringBuilder.append(System.currentTimeMillis())
            stringBuilder.append("\"")

            stringBuilder.append(",\"DeviceID\" :")
            stringBuilder.append("\"")
            stringBuilder.append(deviceId)
            stringBuilder.append("\"")

            // The key block is written only when a secret key was supplied; its value bytes are
            // Base64-encoded without line breaks.
            val secretKey = getInstance().hmacSecretKey
            if (secretKey != null) {
                stringBuilder.append(",\"TemporaryKey\" : ")
                stringBuilder.append("{ \"code\" :")
                stringBuilder.append("\"")
                stringBuilder.append(secretKey.code)
                stringBuilder.append("\"")
                stringBuilder.append(",\"expiry\" :")
                stringBuilder.append("\"")
                stringBuilder.append(secretKey.expiryDateTime)
                stringBuilder.append("\"")
                stringBuilder.append(",\"value\" :")
                val secretKeyValue =
                    String(Base64.encode(secretKey.value, Base64.NO_WRAP))
                stringBuilder.append("\"")
                stringBuilder.append(secretKeyValue)
                stringBuilder.append("\"}")
            }
            // Closes deviceInfo; faceBounds and the fields after it sit at the top level of the
            // JSON object.
            stringBuilder.append("}")

            // Without face info both fields are written as empty objects; with face info but a
            // null box or landmarks, that field is also written as an empty object.
            if (entry.faceInfo != null) {
                val box = entry.faceInfo!!.box
                stringBuilder.append(",\"faceBounds\" : ")
                val boxRect = JSONObject()
                if (box != null) {
                    try {
                        boxRect.put("x1", box.left.toDouble())
                        boxRect.put("x2", box.right.toDouble())
                        boxRect.put("y1", box.top.toDouble())
                        boxRect.put("y2", box.bottom.toDouble())
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                // Appended through JSONObject's toString, so these coordinates appear as JSON
                // numbers, unlike the quoted strings above.
                stringBuilder.append(boxRect)

                val landmarks = entry.faceInfo!!.landmarks
                val landmarksValue = JSONObject()
                if (landmarks != null) {
                    try {
                        landmarksValue.put("left_eye", metadataHelper.pointToJson(landmarks.leftEye))
                        landmarksValue.put("right_eye", metadataHelper.pointToJson(landmarks.rightEye))
                        landmarksValue.put("left_ear", metadataHelper.pointToJson(landmarks.leftEar))
                        landmarksValue.put("right_ear", metadataHelper.pointToJson(landmarks.rightEar))
                        landmarksValue.put("mouth", metadataHelper.pointToJson(landmarks.mouth))
                        landmarksValue.put("nose", metadataHelper.pointToJson(landmarks.nose))

                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                stringBuilder.append(",\"faceLandmarks\" : ")
                stringBuilder.append(landmarksValue)
            } else {
                stringBuilder.append(",\"faceBounds\" : {}")
                stringBuilder.append(",\"faceLandmarks\" : {}")
            }


            // Distance and sharpness are truncated to whole numbers, so 34.9 is written as 34.
            stringBuilder.append(",\"DistanceFromPhone\" :")
                .append("\"")
                .append(entry.distance.toInt())
                .append("\"")
                .append(",\"Sharpness\" :")
                .append("\"")
                .append(entry.sharpness.toInt())
                .append("\"")
                .append(",\"Tool\" :")

            val version = getInstance().version

            // Formatted with the English locale so the digits stay ASCII; parts 4, 1 and 18 give
            // 4.1.18.
            val versionNumber = String.format(Locale.ENGLISH, "%d.%d.%d",
                version!!.major.toInt(),
                version.minor.toInt(),
                version.patch.toInt())


            stringBuilder.append("\"EFR MobileSDK ").append(versionNumber).append("\" }")
            stringBuilder.append("</EFR>")
            stringBuilder.append("</x:xmpmeta>")

            val XmpData = stringBuilder.toString()


            // Declared outside the try so the finally block can delete face_1.jpg whether or not
            // the copy succeeded.
            var imageFileLocation1: File? = null

            try {
                val cw = ContextWrapper(context)
                val directory = cw.getDir("faceDir", Context.MODE_PRIVATE)
                imageFileLocation1 = File(directory, "face_1.jpg")
                val imageFileLocation = File(directory, "face_2.jpg")
                val fis = FileInputStream(imageFileLocation1)
                val fos = FileOutputStream(imageFileLocation)

                // Copy face_1.jpg to face_2.jpg with the generated XMP metadata embedded.
                XmpWriter.copyWithXmp(fis, fos, XmpPacket(XmpData))
                fis.close()
                fos.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // face_1.jpg is removed after every entry, so the next entry's saves start from
                // fresh files.
                val isDeleted = imageFileLocation1?.delete() == true
                Logger2.info("INFO-> best face input temp image deleted, is deleted: "+isDeleted)
            }

            val cw = ContextWrapper(context)
            val directory = cw.getDir("faceDir", Context.MODE_PRIVATE)

            // Holds the XMP-tagged copy when the copy above succeeded.
            val inputImage = File(directory, "face_2.jpg")
            var fileInputStream: FileInputStream? = null

            try {
                fileInputStream = FileInputStream(inputImage)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }

            // read the XMP-tagged image into memory.

            val bos = ByteArrayOutputStream()
            var b: Int
            val buf = ByteArray(1024)
            try {
                // Reads in 1024-byte chunks until read returns -1; if the open above failed, the
                // null stream throws NullPointerException here.
                while (fileInputStream!!.read(buf).also { b = it } != -1) {
                    bos.write(buf, 0, b)
                }
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The tagged file is deleted whether or not reading succeeded, leaving only the
                // bytes held in memory.
                val isDeleted = inputImage.delete()
                Logger2.info("INFO-> best face image deleted after xmp generation, is deleted: "+isDeleted)
            }

            // The key code's bytes are appended after the image bytes; the hash, the encrypted
            // image and the thumbnail all come from this merged array.
            val secretKeyCode = getInstance().hmacSecretKey?.code ?: 0L
            val image = bos.toByteArray()
            val imageKeyMergeStream = ByteArrayOutputStream()
            try {
                val secretKeyCodeBytes = MetadataHelper.longToBytes(secretKeyCode)
                imageKeyMergeStream.write(image)
                imageKeyMergeStream.write(secretKeyCodeBytes)
            } catch (e: IOException) {
                e.printStackTrace()
            }
            val imageKeyMergeArray = imageKeyMergeStream.toByteArray()

            // The hash covers the image plus the key code bytes, so the same image paired with a
            // different key code hashes differently.
            portrait.imageHash = Base64.encodeToString(HashUtil.computeHash(imageKeyMergeArray), Base64.NO_WRAP)

            portrait.image = executionCommand.encryptFaceImage(
                Base64.encodeToString(imageKeyMergeArray, Base64.NO_WRAP)
            )

            // Decoded from the merged array, with the key code bytes trailing the image data.
            val bitmapp = BitmapFactory.decodeByteArray(imageKeyMergeArray, 0, imageKeyMergeArray.size)
            // Center-cropped and scaled to 91 by 130 pixels.
            val ThumbImage = ThumbnailUtils.extractThumbnail(bitmapp, 91, 130)

            // Convert bitmap thumbnail to bytearray
            val refinedByteArrayOutputStream = ByteArrayOutputStream()
            // Compressed as JPEG at quality 100, then encoded as Base64 without line breaks.
            ThumbImage.compress(Bitmap.CompressFormat.JPEG, 100, refinedByteArrayOutputStream)
            portrait.thumbnail = Base64.encodeToString(refinedByteArrayOutputStream.toByteArray(), Base64.NO_WRAP)

            // Appended to the shared result, which the completion handler later receives.
            getInstance().result.bestFaceResult.portraits.add(portrait)
        }
    }

    /**
     * Runs SdkEntry.initServices first and only logs if it throws. Then, when an activity is
     * known, it deletes each file in the private pl_media directory.
     */
    fun deletePureliveMedia() {
        try {
            SdkEntry.initServices()
        } catch (ex: java.lang.Exception) {
            Logger2.error("deletePureliveMedia()-> pure live CORE is not initialized.")
        }

        val activity = context
        if(activity != null) {
            val cw = ContextWrapper(activity)
            val directory = cw.getDir("pl_media", Context.MODE_PRIVATE)
            val fileNames = directory.list()
            // requireNonNull throws if the directory listing returns null.
            val numberOfFiles = Objects.requireNonNull(fileNames).size
            for (i in 0 until numberOfFiles) {
                val isDeleted = File(directory, fileNames[i]).delete()
                Logger2.info("deletePureliveMedia()-> media delete status, is deleted:$isDeleted")
            }
        }
    }

    /**
     * crop bitmap as per face info bounds
     *
     * @param faceInfo
     * @param bitmap
     * @return
     */
    fun cropFaceByBoundingBox(@NonNull faceInfo: FaceInfo, bitmap: Bitmap): Bitmap? {
        // Returns null when the box or either eye landmark is missing. It also returns null when
        // the crop rectangle does not fit the bitmap, because createBitmap's
        // IllegalArgumentException is swallowed below.
        var bitmap = bitmap
        val faceBounds = faceInfo.box
        var left: Float
        var top: Float
        var cropWidth: Float
        var cropHeight: Float
        
        if (faceBounds == null || faceInfo.landmarks == null || faceInfo.landmarks!!.leftEye == null || faceInfo.landmarks!!.rightEye == null) {
            return null
        } else {
            left = faceBounds.left
            top = faceBounds.top
            cropWidth = faceBounds.right - faceBounds.left
            cropHeight = faceBounds.bottom - faceBounds.top
        }

        // get distance between eyes using eye landmarks
        val leftEye = faceInfo.landmarks!!.leftEye
        val rightEye = faceInfo.landmarks!!.rightEye

        // Uses only the horizontal gap, right eye x minus left eye x.
        val eyesDistance  = rightEye!!.x - leftEye!!.x

        // This condition is to check eye distance only
        if (eyesDistance > 120) {


            // If detected eye distance is greater than expected eye distance
            // then we will calculate ratio and we will resize the original bitmap
            // and crop rectangle size
            val currentHeight = bitmap.height.toFloat()
            val currentWidth = bitmap.width.toFloat()


            // Scales so the eye distance becomes 114 pixels; an eye distance of 228 gives ratio 2,
            // halving both the bitmap and the box. Distances of 120 or less leave both unchanged.
            val ratio = eyesDistance / 114
            val newWidth = (currentWidth / ratio).toInt()
            val newHeight = (currentHeight / ratio).toInt()


            // Skips the resize when the division rounds a side down to zero, since
            // createScaledBitmap rejects zero sizes.
            if (newWidth > 0 && newHeight > 0) {
                try {
                    // get aspect ratio
                    val aspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()
                    val originalRatio = newWidth.toFloat() / newHeight.toFloat()
                    var w = 0
                    var h = 0
                    // Both new sides come from the same ratio, so this step only corrects
                    // truncation against the bitmap's aspect ratio. For example, 1001 by 2000 at
                    // ratio 2 gives 500 by 999, which is then evened to 500 by 1000.
                    if (originalRatio > aspectRatio) {
                        // set width according to aspect ratio
                        w = (newHeight * aspectRatio).toInt()


                        // set height again
                        h = newHeight

                    } else {
                        w = newWidth
                        h = (newWidth / aspectRatio).toInt()
                    }


                    // one pixel added for odd height and width
                    if (w % 2 == 1) {
                        w++
                    }

                    if (h % 2 == 1) {
                        h++
                    }

                    // Here we will resize the original bitmap using newHeight and newWidth
                    bitmap = Bitmap.createScaledBitmap(bitmap, w, h, true)
                } catch (illegalArgumentException: IllegalArgumentException) {
                    illegalArgumentException.printStackTrace()
                }
            }


            // here we will change old rectangle points to new rectangle points
            left = faceInfo.box!!.left / ratio
            top = faceInfo.box!!.top / ratio
            val right = faceInfo.box!!.right / ratio
            val bottom = faceInfo.box!!.bottom / ratio


            cropWidth = right - left
            cropHeight = bottom - top
        }

        // Coordinates are truncated toward zero; a negative left or top makes createBitmap throw,
        // and the method then returns null.
        val leftPosition = left.toInt()
        val topPosition = top.toInt()

        var result: Bitmap? = null

        try {
            result = Bitmap.createBitmap(bitmap, leftPosition, topPosition, cropWidth.toInt(), cropHeight.toInt())
        } catch (ignored: IllegalArgumentException) {
        }

        return result
    }

    companion object {
        /**
         * The instance keeps an Activity in its context field, which is what the static-field lint
         * warning is about.
         */
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: SDK? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): SDK {
            if (instance == null) {
                synchronized(SDK::class.java) {
                    if (instance == null) {
                        instance = SDK()
                        Logger2.info("Pure Live SDK instance created.")
                    }
                }
            }
            return instance!!
        }

    }

    /**
     * Receives OK, INCOMPATIBLE_HARDWARE, INVALID_LICENSE or the configuration check's own status
     * from initialize.
     */
    @Keep
    fun interface InitializationHandler {
        fun onInitialisationCompleted(status: FeedbackMessage)
    }

    /**
     * Called with the shared Result by faceCaptureActionListener on cancellation or failure.
     */
    @Keep
    interface CompletionHandler {
        fun onCompleted(result: Result)
    }

    /**
     * Stored by startProcess; this class never calls onFeedback itself.
     */
    @Keep
    interface FeedbackHandler {
        fun onFeedback(feedback: Feedback)
    }

     interface ExecutionCallback {
    }

    /**
     * Keeps the owning SDK; one is built per instance for executionInternalCallback.
     */
    class ExecutionInternalCallback(val sdk: SDK) : ExecutionCallback
}
