/*
 * Contract for a receiver that acts on each Command2 passed to it.
 */
package net.rentarex

internal interface CommandHandler {
    fun handleCommand(command: Command2)
}
