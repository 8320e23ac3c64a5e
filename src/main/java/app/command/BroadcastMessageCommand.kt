/*
 * Wraps a received BRDM payload as a SimpleCommand with no extra fields.
 */
package app.command

import net.rentarex.CommandType

internal class BroadcastMessageCommand(payload: String) : SimpleCommand(CommandType.BRDM, payload)
