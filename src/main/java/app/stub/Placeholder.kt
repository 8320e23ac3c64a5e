/*
 * Declares an empty internal class with no members or behavior.
 */
package app.stub

internal class Placeholder()
