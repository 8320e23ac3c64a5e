/*
 * Turns a raw text payload into a command by reading its four-character type prefix and passing
 * the rest to the matching constructor. An unknown prefix and a thrown exception both end in a
 * null result, and either case is only logged.
 */
package net.rentarex

import com.sendbird.android.auth.s_2
import command.BaseCommand
import command.BusyCommand
import command.ExprCommand
import command.LogiEventCommand
import command.MessageCommand
import command.UsevCommand
import logging2.Logger2

internal class AuthCommandFactory(private val context: s_2) : CommandFactory2 {
    override val identifier: String = "auth_command_factory_id"

    override fun createCommand(payload: String): BaseCommand? {
        // For payload "BUSYabc", the type is "BUSY" and the data is "abc". A payload shorter than
        // four characters gives a short type that matches no constant.
        val commandType = payload.take(4)
        val commandData = payload.drop(4)
        var command: BaseCommand? = null
        try {
            // Only five type names are handled here; every other CommandType falls to the else
            // branch.
            command = when (commandType) {
                CommandType.LOGI.name -> LogiEventCommand.create(context, commandData)
                CommandType.BUSY.name -> BusyCommand(commandData)
                CommandType.EXPR.name -> ExprCommand(commandData)
                // EROR payloads are built as a MessageCommand.
                CommandType.EROR.name -> MessageCommand(commandData)
                CommandType.USEV.name -> UsevCommand(context, commandData)
                else -> {
                    Logger2.debug("Discard a command: $commandType")
                    // The dev-level log records the whole payload, not just its type.
                    Logger2.dev("Discard a command: $payload")
                    null
                }
            }
        } catch (e: Exception) {
            // The exception is logged and swallowed, so command stays null.
            Logger2.debug(e)
        }
        return command
    }
}
