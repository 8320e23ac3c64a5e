/*
 * Models how a price is shown: standard, a discount from an original price, or cashback as a
 * percentage or a fixed amount. Only CashbackAmount reserves height, at 40dp; every other case
 * reports 0dp.
 */
package carousel

import androidx.compose.ui.unit.dp

sealed class DiscountDisplay {
    data object Standard : DiscountDisplay()
    data class Discount(val percentage: Double, val originalPrice: Double) : DiscountDisplay()
    data class CashbackPercentage(val percentage: Double) : DiscountDisplay()
    data class CashbackAmount(val amount: Double) : DiscountDisplay()

    val height
        get() = when (this) {
            is CashbackAmount -> 40.dp
            is CashbackPercentage -> 0.dp
            is Discount -> 0.dp
            Standard -> 0.dp
        }
}
