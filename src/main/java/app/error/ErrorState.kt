/*
 * Declares the sealed error intent type; its only case dismisses the error.
 */
package app.error

import app.viewmodel.ViewIntent

sealed class ErrorState : ViewIntent {
    data object DismissError : ErrorState()
}
