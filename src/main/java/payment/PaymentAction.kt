/*
 * The single payment view action, which opens an invoice given by its Uri.
 */
package payment

import android.net.Uri
import app.home.events.ViewAction

sealed class PaymentAction : ViewAction {
    data class ViewInvoice(val invoice: Uri) : PaymentAction()
}
