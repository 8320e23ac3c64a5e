/*
 * Pairs each comparison operator's text symbol with a predicate on two floats, left operand first.
 */
package app.liveness2

enum class Comparison(
    val symbol: String,
    val predicate: (Float, Float) -> Boolean
) {
    LT("<", { f1, f2 -> f1 < f2 }),
    LE("<=", { f1, f2 -> f1 <= f2 }),
    GT(">", { f1, f2 -> f1 > f2 }),
    GE(">=", { f1, f2 -> f1 >= f2 }),
    EQ("==", { f1, f2 -> f1 == f2 }),
    NE("!=", { f1, f2 -> f1 != f2 })
}
