/*
 * Implements CommandHandler by passing each received Command2 unchanged to the connection
 * manager's onCommand.
 */
package app.connection

import net.rentarex.Command2
import net.rentarex.CommandHandler

internal class CommandHandlerAdapter(
	private val connectionManager: ConnectionManager
) : CommandHandler {
	override fun handleCommand(command: Command2) {
		connectionManager.onCommand(command)
	}
}
