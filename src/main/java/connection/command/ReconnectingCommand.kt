/*
 * Command2 data holding one lazyCallAllowed flag; two instances are equal when their flags match.
 */
package connection.command

internal data class ReconnectingCommand(
    val lazyCallAllowed: Boolean
) : Command2()
