package com.sendbird.calls.handler

import android.graphics.Bitmap
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when a video view is captured.
 * Passes the captured image in a [Bitmap] as an argument.
 */
interface CaptureVideoViewHandler {
    /**
     * Notifies the caller of the response from capturing a video view with the captured image in a [Bitmap].
     *
     * @param bitmap    The captured image in a [Bitmap]. If null, capturing a video view is not successfully done.
     * @param e         The [SendBirdException] instance includes information about the error.
     * If null, it indicates that capturing the video view is succeeded.
     */
    fun onCaptured(bitmap: Bitmap?, e: SendBirdException?)
}
