/*
 * Turns ChatActivity.updateChatAdapter into a function value, so a (List<BaseMessage>) -> Unit
 * callback can hand a message list to the activity.
 */
package com.dalnevan.uae.ui.chat

import com.sendbird.android.message.BaseMessage

internal class ChatAdapterUpdater(private val activity: ChatActivity) : (List<BaseMessage>) -> Unit {
    override fun invoke(p1: List<BaseMessage>) = update(p1)

    fun update(messages: List<BaseMessage>) {
        activity.updateChatAdapter(messages)
    }
}
