/*
 * Sorts PaymentDetailsMonth entries by getDate() in descending order, by swapping the arguments
 * given to compareValues.
 */
package payment.history

import payment3.PaymentDetailsMonth
import java.util.Comparator

class DescendingKeyComparator : Comparator<PaymentDetailsMonth> {
    override fun compare(map1: PaymentDetailsMonth, map2: PaymentDetailsMonth): Int {
        return compareValues(map2.getDate(), map1.getDate())
    }
}
