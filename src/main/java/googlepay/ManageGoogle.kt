/*
 * Submits a digital-wallet change for the manager's order and session, then routes the outcome. A
 * remove sends no token or name and reports success on the main thread; other changes send token
 * and description and hand the returned order details to validate3dSecure. Any exception is
 * printed and reported as an error on the main thread.
 */
package googlepay

import app.network3.unwrapResponse
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.enums.ChangeAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import payment2.DigitalWalletPayReq as DigitalWalletPayRequest

class ManageGoogle(
    val changeAction: Int?,
    val manager: GooglePayManagerImp,
    val methodId: String,
    val token: String?,
    val description: String?,
) {

    suspend operator fun invoke() {
        try {
            // A null changeAction falls into the else branch, which handles it like any non-remove
            // change.
            if (changeAction != null && changeAction == ChangeAction.REMOVE.value) {
                //REMOVE
                manager.paymentsService.getOrderDetailsByRef(
                    payRequest = DigitalWalletPayRequest(
                        token = null,
                        name = null,
                        changeAction = changeAction,
                        paymentMethodId = methodId,
                        orderRef = manager.orderId,
                        sessionId = manager.sessionId
                    )
                ).unwrapResponse()

                withContext(Dispatchers.Main) {
                    ManageGoogleSuccess(manager).invoke()
                }
            } else {
                val result = manager.paymentsService.getOrderDetailsByRef(
                    payRequest = DigitalWalletPayRequest(
                        changeAction = changeAction,
                        paymentMethodId = methodId,
                        token = token,
                        name = description,
                        orderRef = manager.orderId,
                        sessionId = manager.sessionId
                    )
                ).unwrapResponse<OrderDetails>()

                // token!! throws a NullPointerException when token is null, and the catch below
                // reports that as an error.
                manager.validate3dSecure(result, token!!)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            withContext(Dispatchers.Main) {
                ManageGoogleError(manager, e).invoke()
            }
        }
    }
}
