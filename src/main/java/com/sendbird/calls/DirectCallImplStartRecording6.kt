/*
 * Wraps one more recording-start failure as a callable: when run, it hands any set handler a null
 * id and its own fixed error code.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecording6(private val handler: RecordingStartedHandler?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onRecordingStarted(null, SendBirdException.getSendBirdException(1800614))
    }
}
