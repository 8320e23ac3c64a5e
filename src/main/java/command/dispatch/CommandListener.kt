package command.dispatch

import net.rentarex.Command2

/**
 * Implementations must invoke callback once after handling, or a waiting dispatch2 times out.
 */
interface CommandListener {
    fun onCommand(command: Command2, callback: () -> Unit)
}
