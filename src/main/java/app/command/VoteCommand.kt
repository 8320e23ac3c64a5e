/*
 * Wraps a received VOTE payload, parsed only by BaseCommand.
 */
package app.command

import command.BaseCommand
import net.rentarex.CommandType

internal class VoteCommand(payload: String) : BaseCommand(CommandType.VOTE, payload)
