/*
 * Turns off loading, then reports a success carrying no token to the manager.
 */
package googlepay

class ManageGoogleSuccess(val manager: GooglePayManagerImp) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Success())
    }
}
