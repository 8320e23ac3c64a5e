/*
 * Stateless singleton command with no data, so every reference shares one instance.
 */
package connection.command

import net.rentarex.CommandAlias

internal object ClearCommand : CommandAlias
