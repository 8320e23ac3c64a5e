/*
 * An empty function for places that need a Unit-returning callback.
 */
package app.util2

fun noOp() {}
