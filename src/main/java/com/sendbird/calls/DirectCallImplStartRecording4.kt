/*
 * Defers a failed recording-start report: invoking it passes a null id and a fixed error code,
 * different from the other recording callbacks, to any handler.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecording4(private val handler: RecordingStartedHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800611))
    }
}
