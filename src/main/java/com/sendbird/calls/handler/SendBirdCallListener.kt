package com.sendbird.calls.handler

import com.sendbird.calls.DirectCall
import com.sendbird.calls.RoomInvitation

/**
 * This [SendBirdCallListener] is required to access [DirectCall] interaction. Through this callback method,
 * the callee will receive the notification that the caller is calling with the information of the [DirectCall].
 */
public abstract class SendBirdCallListener {
    /**
     * Indicates the call is currently ringing for the callee.
     *
     * @param call      The [DirectCall] instance.
     */
    public abstract fun onRinging(call: DirectCall)

    /**
     * This method will be called when room invitation is received from other users.
     *
     * @param invitation The [RoomInvitation] object that the user(callee) has received from the user(caller).
     *
     * @see RoomInvitation
     * @see Room
     */
    public abstract fun onInvitationReceived(invitation: RoomInvitation)
}
