/*
 * Parses an AEDI payload, with old values read by UpdateMessageCommand.
 */
package app.command

import net.rentarex.CommandType

internal class AdminMessageEditCommand(payload: String) : UpdateMessageCommand(CommandType.AEDI, payload)
