/*
 * A Command2 that declares no members of its own.
 */
package net.rentarex

internal interface CommandAlias : Command2
