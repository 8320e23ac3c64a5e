/*
 * Stateless singleton command that sits outside the sealed Command2 hierarchy.
 */
package connection.command

import net.rentarex.CommandAlias

internal object IdleCommand : CommandAlias
