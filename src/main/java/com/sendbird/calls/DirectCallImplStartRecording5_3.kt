/*
 * Forwards a recording-start outcome supplied at construction: invoking it gives the handler, if
 * set, a null id and the stored exception.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecording5_3(private val handler: RecordingStartedHandler?, private val e: SendBirdException?) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onRecordingStarted(null, e)
    }
}
