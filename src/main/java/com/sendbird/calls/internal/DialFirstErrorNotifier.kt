/*
 * Deferred callback that gives the optional dial handler a null call and an exception built from a
 * fixed numeric code.
 */
package com.sendbird.calls.internal

import com.sendbird.calls.SendBirdException
import com.sendbird.calls.handler.DialHandler

internal class DialFirstErrorNotifier(
    private val handler: DialHandler?
) : () -> Unit {
    override fun invoke() {
        handler?.onResult(null, SendBirdException.getSendBirdException(1800101))
    }
}
