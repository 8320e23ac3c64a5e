/*
 * On each timer tick, calls B0 on the driver chat activity's channel, skipping the call while
 * getChannel returns null.
 */
package com.dalnevan.uae.ui.chat

import java.util.TimerTask

class ChannelRefreshTask(private val activity: DriverChatActivity) : TimerTask() {
    override fun run() {
        activity.getChannel()?.B0()
    }
}
