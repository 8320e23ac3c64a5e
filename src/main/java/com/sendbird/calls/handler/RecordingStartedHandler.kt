package com.sendbird.calls.handler

import com.sendbird.calls.SendBirdException

/**
 * Receives the recordingId and any SendBirdException raised while starting a recording.
 */
interface RecordingStartedHandler {
    /**
     * Interface definition for a callback to be invoked when [DirectCall.startRecording] is done.
     * Passes the recordingId and a [SendBirdException] raised during running the method as arguments.
     *
     */
    fun onRecordingStarted(recordingId: String?, e: SendBirdException?)
}
