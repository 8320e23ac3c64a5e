/*
 * Incoming message command built from a payload, with silent defaulting to false.
 */
package app.command

import net.rentarex.CommandType

class MessageCommand(payload: String, silent: Boolean = false) :
    BasePayloadCommand(CommandType.MESG, payload, silent)
