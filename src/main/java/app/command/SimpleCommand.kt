/*
 * Sealed base for commands whose payload is parsed only by BaseCommand.
 */
package app.command

import command.BaseCommand
import net.rentarex.CommandType

internal sealed class SimpleCommand(
    type: CommandType,
    payload: String,
    isMessageEvent: Boolean = false,
) : BaseCommand(type, payload, isMessageEvent)
