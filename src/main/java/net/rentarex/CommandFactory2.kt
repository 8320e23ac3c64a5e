/*
 * Contract for turning a payload string into a command, or null, under a fixed identifier.
 */
package net.rentarex

import command.BaseCommand

internal interface CommandFactory2 {
    val identifier: String
    fun createCommand(payload: String): BaseCommand?
}
