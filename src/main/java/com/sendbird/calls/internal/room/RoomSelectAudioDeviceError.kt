/*
 * Fails an audio-device selection by handing the completion handler an exception built from code
 * 1800702; a null handler is skipped.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler
import kotlin.jvm.functions.Function0

private class RoomSelectAudioDeviceError(
    private val handler: CompletionHandler?
) : Function0<Unit?> {

    override fun invoke() = handler?.onResult(
        SendBirdException.getSendBirdException(1800702)
    )
}
