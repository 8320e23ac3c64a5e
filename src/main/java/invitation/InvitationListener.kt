package invitation

/**
 * Implementers must handle both choices: proceeding and sending an invitation.
 */
interface InvitationListener {
    /**
     * Called when the user proceeds.
     */
    fun onProceed()

    /**
     * Called when the user chooses to send an invitation.
     */
    fun onSendInvitation()
}
