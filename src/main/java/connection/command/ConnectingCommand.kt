/*
 * Command2 data holding a required user id and a nullable auth token; equality compares both.
 */
package connection.command

internal data class ConnectingCommand(
    override val userId: String,
    override val authToken: String?
) : Command2(), ConnectingCommandBase
