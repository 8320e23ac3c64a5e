/*
 * Declares the nullable session key and the service list that authenticated commands expose.
 */
package connection.command

import net.rentarex.CommandAlias
import service.Service

internal interface AuthenticatedCommand : CommandAlias {
    val sessionKey: String?
    val services: List<Service>
}
