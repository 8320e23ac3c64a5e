/*
 * Declares the room contract: read-only identity, state, participants, custom items and audio
 * devices, plus asynchronous operations that report through handlers, and listener registration
 * keyed by string.
 */
package com.sendbird.calls

import com.sendbird.calls.handler.CompletionHandler
import com.sendbird.calls.handler.CustomItemsHandler
import com.sendbird.calls.handler.RoomInvitationHandler

interface Room {
    val roomId: String
    val type: RoomType
    val localParticipant: LocalParticipant

    val participants: List<Participant>

    val remoteParticipants: List<RemoteParticipant>
    val state: RoomState
    val createdBy: String
    val createdAt: Long
    val customItems: Map<String, String>
    val currentAudioDevice: AudioDevice
    val availableAudioDevices: Set<AudioDevice>

    fun fetchCustomItems(handler: CustomItemsHandler)
    fun updateCustomItems(items: Map<String, String>, handler: CustomItemsHandler)
    fun deleteCustomItems(keys: Set<String>, handler: CustomItemsHandler)
    fun enter(params: EnterParams, handler: CompletionHandler)
    /**
     * Unlike the other operations, exit takes no handler and reports failure by throwing
     * SendBirdException.
     */
    @Throws(SendBirdException::class)
    fun exit()
    fun delete(handler: CompletionHandler)
    fun sendInvitation(userId: String, handler: RoomInvitationHandler)
    /**
     * Listeners are stored under a string key, and removeListener takes that same key.
     */
    fun addListener(key: String, listener: RoomListener)
    fun removeListener(key: String): RoomListener
    fun removeAllListeners()
    fun selectAudioDevice(device: AudioDevice, handler: CompletionHandler)
}
