/*
 * Pushes the call's callOptions to the peer connection client, if one was given; the options are
 * read when invoked, not when constructed.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class DirectCallImplSetCallOptions1(
    private val client: PeerConnectionClient?,
    private val call: DirectCallImpl
) : Function0<Unit> {
    override fun invoke() {
        client?.setCallOptions(call.callOptions)
    }
}
