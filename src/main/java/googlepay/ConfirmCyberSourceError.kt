/*
 * Clears the loading flag, then reports the exception to the manager as an error converted by
 * toVirginError.
 */
package googlepay

import app.extensions.toVirginError

class ConfirmCyberSourceError(val manager: GooglePayManagerImp, val exception: Exception) {
    operator fun invoke() {
        manager.googlePayStatus(GooglePayStatus.Loading(false))
        manager.googlePayStatus(GooglePayStatus.Error(exception.toVirginError()))
    }
}
