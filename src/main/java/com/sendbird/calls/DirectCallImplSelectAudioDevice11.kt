/*
 * Forwards the exception captured at construction, which may be null, to an optional completion
 * handler when invoked.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler

internal class DirectCallImplSelectAudioDevice11(
    private val handler: CompletionHandler?,
    private val e: SendBirdException?
) : Function0<Unit> {
    override fun invoke() {
        handler?.onResult(e)
    }
}
