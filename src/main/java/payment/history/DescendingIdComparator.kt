/*
 * Sorts PaymentDetailsYear entries by date converted to Int, in descending order, so the highest
 * value comes first.
 */
package payment.history

import payment3.PaymentDetailsYear
import java.util.Comparator

class DescendingIdComparator : Comparator<PaymentDetailsYear> {
    override fun compare(map1: PaymentDetailsYear, map2: PaymentDetailsYear): Int {
        return compareValues(map2.date.toInt(), map1.date.toInt())
    }
}
