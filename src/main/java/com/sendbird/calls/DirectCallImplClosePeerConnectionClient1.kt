/*
 * When invoked, stops the audio manager of the peer connection client passed in at construction;
 * nothing else on the client is touched.
 */
package com.sendbird.calls

import com.sendbird.calls.internal.pc.PeerConnectionClient

internal class DirectCallImplClosePeerConnectionClient1(
    private val peerConnectionClient: PeerConnectionClient
) : Function0<Unit> {
    override fun invoke() {
        peerConnectionClient.stopAudioManager()
    }
}
