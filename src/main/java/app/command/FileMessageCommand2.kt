/*
 * Wraps a FILE payload and passes isMessageEvent, false by default, to BaseCommand.
 */
package app.command

import net.rentarex.CommandType

internal class FileMessageCommand2(payload: String, isMessageEvent: Boolean = false) : SimpleCommand(CommandType.FILE, payload, isMessageEvent)
