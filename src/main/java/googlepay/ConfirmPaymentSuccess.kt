/*
 * Turns off loading, then publishes a token-less success status to the manager.
 */
package googlepay

class ConfirmPaymentSuccess(val manager: GooglePayManagerImp) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Success())
    }
}
