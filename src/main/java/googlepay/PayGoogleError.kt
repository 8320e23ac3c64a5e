/*
 * Turns off loading, then hands the manager the exception converted by toVirginError as an error.
 */
package googlepay

import app.extensions.toVirginError

class PayGoogleError(val manager: GooglePayManagerImp, val exception: Exception) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Error(exception.toVirginError()))
    }
}
