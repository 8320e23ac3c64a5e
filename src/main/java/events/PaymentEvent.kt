package events

import android.os.Bundle

/** Posted on the event bus once a payment or a payment-method change went through; extras in [data]. */
class PaymentEvent(val data: Bundle?)
