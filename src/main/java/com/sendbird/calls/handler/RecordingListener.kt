package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.RecordingOptions
import com.sendbird.calls.SendBirdException

/**
 * Interface definition for a callback to be invoked when [DirectCall.stopRecording] is done.
 * Passes the file path of the recording and a [SendBirdException] raised during running
 * the method as arguments.
 */
interface RecordingListener {
    /**
     * Notifies the caller when [DirectCall.stopRecording] is done successfully.
     * Passes the file path of the recording and its recordingId to save where you want.
     *
     * @param call The [DirectCall] object that its recording stopped.
     * @param recordingId The recording id that its recording stopped.
     * @param options The [RecordingOptions] object that the recording stopped with.
     * @param filePath The file path of the recording. If null, the option doesn't has a FileSystem option.
     */
    fun onRecordingSucceeded(call: DirectCall, recordingId: String?, options: RecordingOptions, filePath: String?)

    /**
     * Notifies the caller when [DirectCall.stopRecording] is failed.
     *
     * @param call The [DirectCall] object that its recording stopped.
     * @param recordingId The recording id that its recording stopped.
     * @param e The [SendBirdException] instance providing more information about the request failure.
     */
    fun onRecordingFailed(call: DirectCall, recordingId: String?, e: SendBirdException?)
}
