/*
 * Bundles what room-level code shares: the Android context, command sender, room id, local
 * participant and participant collection, all fixed at construction.
 */
package com.sendbird.calls.internal.room

import android.content.Context
import com.sendbird.calls.LocalParticipant
import com.sendbird.calls.internal.client.CommandSender

class RoomContext(
    val context: Context,
    val commandSender: CommandSender,
    val roomId: String,
    val localParticipant: LocalParticipant,
    val participantCollection: ParticipantCollection,
)
