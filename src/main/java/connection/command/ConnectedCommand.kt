/*
 * Payload-free Command2 singleton; matching it means comparing by identity or type.
 */
package connection.command

internal object ConnectedCommand : Command2()
