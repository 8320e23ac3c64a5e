/*
 * Clears the loading flag, then reports a success without a token.
 */
package googlepay

class ConfirmCyberSourceSuccess(val manager: GooglePayManagerImp) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Success())
    }
}
