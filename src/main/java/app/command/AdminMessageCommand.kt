/*
 * Wraps a received ADMM payload as a SimpleCommand with no extra fields.
 */
package app.command

import net.rentarex.CommandType

internal class AdminMessageCommand(payload: String) : SimpleCommand(CommandType.ADMM, payload)
