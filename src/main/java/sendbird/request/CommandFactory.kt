/*
 * Builds a received command from a raw payload, or null, under an identifier.
 */
package sendbird.request

import command.ReceivedCommand

interface CommandFactory {
    fun createCommand(payload: String): ReceivedCommand?
    val identifier: String
}
