/*
 * Wraps a single private boolean; two instances with the same value are still unequal, since
 * equality is by identity.
 */
package connection.command

import net.rentarex.CommandAlias

internal class FlagCommand(private val enabled: Boolean) : CommandAlias
