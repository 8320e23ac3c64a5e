/*
 * Sorts PaymentHistoryTransaction items by date, latest first, by passing the second item's date
 * to compareValues first.
 */
package payment.history

import com.dalnevan.uae.model.PaymentHistoryTransaction
import java.util.Comparator

class DescendingDateComparator : Comparator<PaymentHistoryTransaction> {
    override fun compare(map1: PaymentHistoryTransaction, map2: PaymentHistoryTransaction): Int {
        return compareValues(map2.date, map1.date)
    }
}
