/*
 * Wraps a recording-start result as a no-argument function: invoking it gives the handler, if one
 * is set, a null recording id and a fixed error code.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecording3(private val handler: RecordingStartedHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800612))
    }
}
