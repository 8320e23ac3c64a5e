/*
 * Turns ChatActivity.updateAfterUserMessageWithUrl into a (UserMessage) -> Unit function value and
 * passes each UserMessage it is invoked with to the activity.
 */
package com.dalnevan.uae.ui.chat

import com.sendbird.android.message.UserMessage

internal class UserMessageUpdater(private val activity: ChatActivity) : (UserMessage) -> Unit {
    override fun invoke(p1: UserMessage) = update(p1)

    fun update(message: UserMessage) {
        activity.updateAfterUserMessageWithUrl(message)
    }
}
