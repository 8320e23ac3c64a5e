/*
 * Reports a recording start failure to an optional handler with a null result and an exception
 * built from code 1800610.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler

internal class DirectCallImplStartRecording2(private val handler: RecordingStartedHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800610))
    }
}
