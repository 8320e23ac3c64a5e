/*
 * Turns a raw auth payload into a received command: the first four characters are read as the
 * command code and the rest goes to the matching command's constructor. Unknown codes are logged
 * and give null, and any exception thrown while building a command is logged and also gives null.
 */
package sendbird.request

import com.sendbird.android.auth.s_2
import command.BusyCommand
import command.ErrorCommand
import command.ExpireCommand
import command.LoginCommand
import command.ReceivedCommand
import command.UserEventCommand
import log.Logger

class AuthCommandFactory(private val context: s_2) : CommandFactory {
    override val identifier = IDENTIFIER

    override fun createCommand(payload: String): ReceivedCommand? {
        val payloadHeader = payload.take(CommandType.COMMAND_LENGTH)
        // This keeps everything after the code; for "LOGI{...}" the header is "LOGI" and the body
        // is "{...}".
        val payloadBody = payload.takeLast(payload.length - CommandType.COMMAND_LENGTH)

        return try {
            when {
                payloadHeader == CommandType.LOGI.name -> LoginCommand.create(
                    context,
                    payloadBody
                )

                payloadHeader == CommandType.BUSY.name -> BusyCommand(payloadBody)
                payloadHeader == CommandType.EXPR.name -> ExpireCommand(payloadBody)
                payloadHeader == CommandType.EROR.name -> ErrorCommand(payloadBody)
                payloadHeader == CommandType.USEV.name -> UserEventCommand(
                    context,
                    payloadBody
                )

                else -> {
                    // The debug line logs only the code, while the dev line logs the whole
                    // payload.
                    Logger.debug("Discard a command: $payloadHeader")
                    Logger.dev("Discard a command: $payload")
                    null
                }
            }
        } catch (e: Exception) {
            Logger.error(e)
            null
        }
    }

    companion object {
        private const val IDENTIFIER = "auth_command_factory_id"
    }
}
