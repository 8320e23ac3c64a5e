/*
 * Parses a MEDI payload, with old values read by UpdateMessageCommand.
 */
package app.command

import net.rentarex.CommandType

internal class MediaMessageCommand(payload: String) : UpdateMessageCommand(CommandType.MEDI, payload)
