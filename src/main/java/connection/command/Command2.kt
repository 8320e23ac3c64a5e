/*
 * Sealed base, so its subclasses stay in this module and package and when checks over them can be
 * exhaustive.
 */
package connection.command

import net.rentarex.CommandAlias

internal sealed class Command2 : CommandAlias
