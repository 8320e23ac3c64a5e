/*
 * Declares the required user id and nullable auth token that connecting commands expose.
 */
package connection.command

import net.rentarex.CommandAlias

internal interface ConnectingCommandBase : CommandAlias {
    val userId: String
    val authToken: String?
}
