/*
 * Parses an FEDI payload, with old values read by UpdateMessageCommand.
 */
package app.command

import net.rentarex.CommandType

internal class FeedEditCommand(payload: String) : UpdateMessageCommand(CommandType.FEDI, payload)
