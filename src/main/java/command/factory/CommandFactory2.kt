/*
 * Turns a raw payload string into a typed command object. The first four characters pick the
 * command class, and the rest is passed to that class's constructor, together with the
 * SendbirdContext for some types. A READ payload becomes one of two classes depending on whether
 * its body contains a req_id key. An unknown prefix and an exception from a constructor both give
 * null, so callers must handle a null result.
 */
package command.factory

import app.command.AdminMessageCommand
import app.command.AdminMessageEditCommand
import app.command.BroadcastMessageCommand
import app.command.ChannelEventCommand
import app.command.ChannelExcludedCommand
import app.command.DeleteMessageCommand
import app.command.DeliveryReceiptCommand
import app.command.EnterChannelCommand2
import app.command.ExitChannelCommand
import app.command.FeedEditCommand
import app.command.FileMessageCommand2
import app.command.MediaMessageCommand
import app.command.MemberCountCommand
import app.command.MessageCommand
import app.command.PollEventCommand
import app.command.ReactionEventCommand
import app.command.ReadReceiptCommand
import app.command.ThreadInfoCommand
import app.command.VoteCommand
import com.sendbird.android.internal.main.SendbirdContext
import command.base.BaseCommand
import logging.Logger
import net.rentarex.CommandFactory
import net.rentarex.CommandType

internal open class CommandFactory2(
    private val context: SendbirdContext
) : CommandFactory {
    private val factoryId = "chat_command_factory_id"

    override fun getIdentifier(): String = factoryId

    override fun createCommand(payload: String): BaseCommand? {
        // The first four characters name the command type, the rest is its body.
        val commandType = payload.take(4)
        // A payload shorter than four characters yields a short type and empty contents, which
        // matches no case and is discarded.
        val contents = payload.drop(4)

        var command: BaseCommand? = null

        try {
            command = when (commandType) {
                // The prefix must exactly match the enum constant's name, case included.
                CommandType.READ.name -> {
                    // For example, a body containing "req_id":"7" gives a ReadReceiptCommand,
                    // while a body without that key gives a ChannelExcludedCommand.
                    if (RequestIdChecker.hasRequestId(contents))
                        ReadReceiptCommand(contents)
                    else ChannelExcludedCommand(context, contents)
                }

                CommandType.SYEV.name -> {
                    ChannelEventCommand(context, contents)
                }

                CommandType.DLVR.name -> {
                    DeliveryReceiptCommand(contents)
                }

                CommandType.MESG.name -> {
                    MessageCommand(contents)
                }

                CommandType.FILE.name -> {
                    FileMessageCommand2(contents)
                }

                CommandType.BRDM.name -> {
                    BroadcastMessageCommand(contents)
                }

                CommandType.ADMM.name -> {
                    AdminMessageCommand(contents)
                }

                CommandType.MEDI.name -> {
                    MediaMessageCommand(contents)
                }

                CommandType.FEDI.name -> {
                    FeedEditCommand(contents)
                }

                CommandType.AEDI.name -> {
                    AdminMessageEditCommand(contents)
                }

                CommandType.MRCT.name -> {
                    ReactionEventCommand(context, contents)
                }

                CommandType.DELM.name -> {
                    DeleteMessageCommand(contents)
                }

                CommandType.MTHD.name -> {
                    ThreadInfoCommand(context, contents)
                }

                CommandType.ENTR.name -> {
                    EnterChannelCommand2(contents)
                }

                CommandType.EXIT.name -> {
                    ExitChannelCommand(contents)
                }

                CommandType.MCNT.name -> {
                    MemberCountCommand(contents)
                }

                CommandType.PEDI.name -> {
                    PollEventCommand(contents)
                }

                CommandType.VOTE.name -> {
                    VoteCommand(contents)
                }
                else -> {
                    Logger.logd("Discard a command: $commandType")
                    Logger.logdev("Discard a command: $payload")
                    // This returns from createCommand directly, skipping the try's result
                    // assignment.
                    return null
                }
            }
        } catch (e: Exception) {
            // A constructor that throws is only logged, and command stays null.
            Logger.logd(e)
        }

        return command
    }
}
