/*
 * Waits for the server's liveness answer and finishes the face check either with that answer or
 * with a timeout. startFeedbackWaitTimer schedules a one-shot Timer for feedbackTimeout seconds.
 * If it fires first, the work is posted to the main thread, the shared SDK result is marked failed
 * with a TIMEOUT state, and the completion handler receives it. execute, called by the application
 * with the server data, cancels the timer under the same lock and passes the data to
 * onLivenessCompleted, which updates the result and face crop before completing. Both paths cast
 * the stored callback, so setExecutionInternalCallback must be called first, and each path nulls
 * the completion handler so the result is delivered once.
 */
package com.fenvabex.mfl.face.command

import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Handler
import android.os.Looper
import androidx.annotation.Keep
import com.fenvabex.mfl.face.SDK
import com.fenvabex.mfl.face.liveness.LivenessCheck
import com.fenvabex.mfl.face.model.EFRSDKResponseData
import com.fenvabex.mfl.face.model.Feedback
import com.fenvabex.mfl.face.model.FeedbackMessage
import com.fenvabex.mfl.face.model.LivenessCheckState
import com.fenvabex.mfl.face.model.ProcessStatus
import execution.ExecutionCommand
import utils.Logger2
import java.util.Timer
import java.util.TimerTask

@Keep open class ExecutionFeedback(private val executionCommand: ExecutionCommand) {

    @Keep
    interface ExecutionFeedbackHandler {
        fun onExecutionFeedback(feedback: String)
    }

    /**
     * Read by the timer thread without the lock; execute sets it so that a timeout already posted
     * to the main thread is dropped.
     */
    @Volatile
    private var isTimerCancelled = false
    /**
     * Replaced by each start; the timeout task compares against it to tell whether it still
     * belongs to the current wait.
     */
    private var countdownTimer = Timer()

    /**
     * In seconds; scheduling multiplies it by 1000.
     */
    private var feedbackTimeout = 200
    var executionFeedbackHandler: ExecutionFeedbackHandler? = null
        private set
    private var executionInternalCallback: SDK.ExecutionCallback? = null

    @Synchronized
    fun startFeedbackWaitTimer() {
        Logger2.debug("startFeedbackWaitTimer() invoked.")
        // Cancels any earlier wait so only the newest timer can time out; cancelling an already
        // cancelled Timer has no effect.
        countdownTimer.cancel()
        isTimerCancelled = false
        val timer = Timer()
        countdownTimer = timer
        countdownTimer.schedule(object : TimerTask() {
            override fun run() {
                Logger2.debug("startFeedbackWaitTimer(): TIMER STOPPED.")
                // Ends this timer's background thread, since the task runs only once.
                timer.cancel()
                if (!isTimerCancelled) {
                    val mainThreadHandler = Handler(Looper.getMainLooper())
                    mainThreadHandler.post {
                        synchronized(this@ExecutionFeedback) {
                            // Checked again on the main thread under the lock, because execute or
                            // a new start may have run after the post.
                            if (!isTimerCancelled && countdownTimer === timer) onTimeout()
                        }
                    }
                }
            }

            private fun onTimeout () {
                // Throws if the stored callback is null or is not an ExecutionInternalCallback.
                val callback = executionInternalCallback as SDK.ExecutionInternalCallback
                SDK.getInstance().result.bestFaceResult.portraits.clear()
                SDK.getInstance().result.lastWarningMessage = arrayOf(FeedbackMessage.SERVER_TIMEOUT)
                SDK.getInstance().result.bestFaceResult.status = ProcessStatus.FAILED

                val builder = Feedback.newFeedback()
                val status = ProcessStatus.TIMEOUT
                val processingLivenessChecks = SDK.getInstance().liveness.processingLivenessChecks
                var check: LivenessCheck? = null
                if (processingLivenessChecks != null && processingLivenessChecks.size > 0) {
                    check = processingLivenessChecks[0].code
                }
                assert(processingLivenessChecks != null)
                // Without a processing liveness check, the check stays null and the timeout is 0.
                val timeoutSec: Byte = if (processingLivenessChecks.isNullOrEmpty()) 0 else processingLivenessChecks[0].timeoutSec
                // Remaining and total time both carry timeoutSec, with TIMEOUT as the status.
                val livenessCheckState = LivenessCheckState(check, timeoutSec, timeoutSec.toFloat(), status)
                builder.livenessCheckState = livenessCheckState
                val feedback = builder.build()

                SDK.getInstance().feedbackHandler?.onFeedback(feedback)

                // Delivered once and then cleared, so a later execute finds no handler and only
                // logs.
                if (SDK.getInstance().completionHandler != null) {
                    SDK.getInstance().completionHandler!!.onCompleted(SDK.getInstance().result)
                    SDK.getInstance().completionHandler = null
                } else {
                    Logger2.debug("ExecutionInternalCallback-> onExecutionFeedbackTimeout(): completionHandler is null!")
                }
                Logger2.debug("submitFaceForLivenessCheck(onExecutionFeedbackTimeout)-> face liveness result sent to client application.")
                Logger2.release(callback.sdk.context)
            }
        }, feedbackTimeout * 1000L)
    }


    fun setHandler(handler: ExecutionFeedbackHandler?) {
        executionFeedbackHandler = handler
    }

    fun setExecutionInternalCallback(executionInternalCallback: SDK.ExecutionCallback?) {
        this.executionInternalCallback = executionInternalCallback
    }


    /**
     * The ExecutionFeedback.execute() method is invoked by the application to send
     * the processed data back from the server to the SDK for further processing.
     *
     * @param data The response data received from the server.
     */
    fun execute(data: EFRSDKResponseData) {
        Logger2.debug("ExecutionFeedback.execute() invoked from client application.")

        // Shares the lock with the posted timeout check, so once this block sets the flag a
        // pending timeout cannot run.
        synchronized(this) {
            isTimerCancelled = true
            countdownTimer.cancel()

            onLivenessCompleted(data, this.executionCommand)
        }
    }

    /**
     * Clamps the wait to 30..255 seconds: 10 becomes 30, 300 becomes 255, and 60 stays 60.
     */
    fun setFeedbackWaitTime(timeoutSec: Int) {
        Logger2.debug("ExecutionFeedback.setFeedbackWaitTime() invoked with timeout:" + timeoutSec + " Seconds.")
        if (timeoutSec < 30) {
            feedbackTimeout = 30
        } else if (timeoutSec > 255){
            feedbackTimeout = 255
        } else {
            feedbackTimeout = timeoutSec
        }
    }

    private fun onLivenessCompleted(data: EFRSDKResponseData, executionCommand: ExecutionCommand) {
        // Only FeedbackMessage.OK counts as passed; any other message is stored as the warning on
        // the failure path.
        val isLivenessResultPassed = executionCommand.processLivenessResult(data.data)
        val callback = executionInternalCallback as SDK.ExecutionInternalCallback
        val sdk: SDK = callback.sdk
        if (isLivenessResultPassed == FeedbackMessage.OK) {
            SDK.getInstance().result.lastWarningMessage = arrayOf(FeedbackMessage.OK)
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.PASSED
            // Reads the liveness result kept on the SDK's own execution command rather than the
            // parameter, and throws if either is null.
            val data = sdk.executionCommand!!.livenessResult
            val faceRect = data!!.face
            if (faceRect != null) {
                // Crops from the source bitmap of the first face-crop entry; that entry then
                // receives the crop, the face and the eye points.
                val croppedBitmap : Bitmap? = sdk.cropFaceByBoundingBox(faceRect, sdk.faceCropList!![0].sourceBitmap)
                if (croppedBitmap != null) {
                    val leftEye = faceRect.landmarks.leftEye
                    val rightEye = faceRect.landmarks.rightEye
                    val eyeDistance = rightEye.x - leftEye.x
                    val faceBitmapWidth = croppedBitmap.width
                    var ratio = eyeDistance/faceBitmapWidth
                    sdk.faceCropList!![0].faceBitmap = croppedBitmap
                    sdk.faceCropList!![0].face = faceRect

                    // setting left & right eyes.
                    sdk.faceCropList!![0].leftEyePoint = PointF(leftEye.x, leftEye.y)
                    sdk.faceCropList!![0].rightEyePoint = PointF(rightEye.x, rightEye.y)


                    sdk.faceCropList!![0].warnings = arrayOf(FeedbackMessage.OK)
                } else {
                    Logger2.debug("ExecutionInternalCallback-> onExecutionCompleted(): face crop failed!")
                }
            } else {
                Logger2.debug("ExecutionInternalCallback-> onExecutionCompleted(): no face information from server!")
            }
            val livenessResultData = sdk.executionCommand!!.livenessResult
            // XMP data is generated whenever the check passed, even if the face could not be
            // cropped.
            sdk.generateXMPData(sdk.faceCropList!!, livenessResultData!!)
        } else {
            // Failure clears the portraits so no face image is returned.
            SDK.getInstance().result.bestFaceResult.portraits.clear()
            SDK.getInstance().result.lastWarningMessage = arrayOf(isLivenessResultPassed)
            SDK.getInstance().result.bestFaceResult.status = ProcessStatus.FAILED
        }


        if (SDK.getInstance().completionHandler != null) {
            SDK.getInstance().completionHandler!!.onCompleted(SDK.getInstance().result)
            SDK.getInstance().completionHandler = null
        } else {
            Logger2.debug("ExecutionInternalCallback-> onExecutionCompleted(): completionHandler is null!")
        }
        Logger2.debug("submitFaceForLivenessCheck(onExecutionCompleted)-> face liveness result sent to client application.")

        // Runs after the completion handler on both outcomes.
        Logger2.release(callback.sdk.context)
    }
}
