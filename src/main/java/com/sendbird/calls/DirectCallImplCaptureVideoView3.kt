/*
 * Reports a capture failure to an optional handler, passing a null result and a SendBirdException
 * built from code 1800631; a null handler makes this do nothing.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CaptureVideoViewHandler

internal class DirectCallImplCaptureVideoView3(private val handler: CaptureVideoViewHandler?) : Function0<Unit> {
    override fun invoke() {
        handler?.onCaptured(null, SendBirdException.getSendBirdException(1800631))
    }
}
