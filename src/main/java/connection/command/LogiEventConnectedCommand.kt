/*
 * Takes the session key from a success event at construction and pairs it with the default
 * services; the event itself is not kept as a property.
 */
package connection.command

import event.LogiEventCommand.LogiKeySuccess
import service.Service

 internal class LogiEventConnectedCommand(logiEvent: LogiKeySuccess) : Command2(),
    AuthenticatedCommand {
    override val sessionKey: String? = logiEvent.sessionKey()
    override val services: List<Service> = Service.defaultServices()
}
