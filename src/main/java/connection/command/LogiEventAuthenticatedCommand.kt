/*
 * Builds an authenticated Command2 from a success event: the session key is read once during
 * construction, and the services always come from the default list.
 */
package connection.command

import event.LogiEventCommand.LogiKeySuccess
import service.Service

internal class LogiEventAuthenticatedCommand(logiEvent: LogiKeySuccess) : Command2(),
    AuthenticatedCommand {
    override val sessionKey: String? = logiEvent.sessionKey()
    override val services: List<Service> = Service.defaultServices()
}
