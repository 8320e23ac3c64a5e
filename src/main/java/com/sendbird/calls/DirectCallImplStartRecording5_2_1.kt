/*
 * Reports a successful recording start: invoking it reads the recorder's recordingId at that
 * moment and passes it with a null error to the handler, if set.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.RecordingStartedHandler
import com.sendbird.calls.internal.pc.Recorder
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

internal class DirectCallImplStartRecording5_2_1(private val handler: RecordingStartedHandler?, private val recorder: Recorder) : Lambda<Unit?>(0),
    Function0<Unit?> {
    override fun invoke(): Unit? {
        return handler?.onRecordingStarted(recorder.recordingId, null)
    }
}
