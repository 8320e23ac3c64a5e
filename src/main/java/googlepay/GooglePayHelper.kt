package googlepay

import app.payment.PaymentMethodType
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod

/** Google Pay availability for the payment-method lists. */
object GooglePayHelper {
    /**
     * Asks [manager] whether Google Pay can be used; when it cannot, the Google Pay entries are
     * removed from [methods] in place. [onChecked] runs after the check either way.
     */
    fun checkAvailability(manager: PlanActionHandler, methods: MutableList<CustomerPaymentMethod>, onChecked: () -> Unit) {
        manager.onConfirm { ready ->
            if (!ready) methods.removeAll { it.type == PaymentMethodType.GOOGLE_PAY }
            onChecked()
        }
    }
}
