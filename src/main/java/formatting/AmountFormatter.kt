package formatting

import kotlin.math.roundToInt

/** Amounts as the payment requests send them. */
object AmountFormatter {
    /** The amount in whole units, rounded to the nearest: 49.6 gives 50. */
    fun format(amount: Double): Int = amount.roundToInt()
}
