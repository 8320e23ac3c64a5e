/*
 * Clears the loading flag, then reports a success status with no token.
 */
package googlepay

class Validate3dSecureSuccess(val manager: GooglePayManagerImp) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Success())
    }
}
