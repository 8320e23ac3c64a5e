/*
 * Immutable pairing of a gate name with its boolean value.
 */
package app.gate

data class GateKeeper(val name: String, val value: Boolean)
