/*
 * Clears the loading flag, then reports the exception as an error status converted by
 * toVirginError.
 */
package googlepay

import app.extensions.toVirginError

class ManageGoogleError(val manager: GooglePayManagerImp, val exception: Exception) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Error(exception.toVirginError()))
    }
}
