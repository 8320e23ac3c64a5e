/*
 * Deferred failure report for audio-device selection: invoking it passes the stored exception to
 * the handler, or does nothing and returns null when the handler is null.
 */
package com.sendbird.calls.internal.room

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.CompletionHandler

internal class SelectAudioDeviceFailureCallback(
    private val handler: CompletionHandler?,
    private val e: SendBirdException
) : () -> Unit? {
    override fun invoke(): Unit? {
        return handler?.onResult(e)
    }
}
