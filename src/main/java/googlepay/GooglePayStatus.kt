/*
 * States sent through the manager: idle, a loading flag, a converted error, or success with an
 * optional token.
 */
package googlepay

import com.dalnevan.uae.api.VirginError

sealed interface GooglePayStatus {
    object Idle : GooglePayStatus
    data class Error(val exception: VirginError) : GooglePayStatus
    data class Loading(val loading: Boolean) : GooglePayStatus
    data class Success(val token: String? = null) : GooglePayStatus
}
