/*
 * Command holding one private boolean; it is not a data class, so instances compare by identity.
 */
package connection.command

import net.rentarex.CommandAlias

internal class EnabledCommand(private val enabled: Boolean) : CommandAlias
