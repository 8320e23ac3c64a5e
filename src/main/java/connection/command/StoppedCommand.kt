/*
 * Payload-free Command2 singleton, so every reference points to the same instance.
 */
package connection.command

internal object StoppedCommand : Command2()
