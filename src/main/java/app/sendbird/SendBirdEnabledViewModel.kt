/*
 * Requests a security token from the facade inside viewModelScope and publishes the Result2
 * through read-only state flows. token and refreshToken both start at ResultLoading.
 * fetchSendBirdToken fills only token and refreshSendBirdToken fills only refreshToken, though
 * both make the same facade call.
 */
package app.sendbird

import androidx.lifecycle.viewModelScope
import app.home.events.BaseViewModel
import app.result.Result2
import app.result.Result2.ResultLoading
import app.security.SecurityManagementFacade
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

open class SendBirdEnabledViewModel(private val sendBirdTokenGenerationUseCase: SecurityManagementFacade) :
    BaseViewModel() {

    private val mutableToken: MutableStateFlow<Result2<String>> = MutableStateFlow(ResultLoading)
    val token: StateFlow<Result2<String>> = mutableToken.asStateFlow()
    private val mutableRefreshToken: MutableStateFlow<Result2<String>> =
        MutableStateFlow(ResultLoading)
    val refreshToken: StateFlow<Result2<String>> = mutableRefreshToken.asStateFlow()

    fun fetchSendBirdToken() {
        // Overlapping calls are not cancelled, so whichever coroutine finishes last sets the
        // value.
        viewModelScope.launch {
            val token: Result2<String> = sendBirdTokenGenerationUseCase.fetchSecurityToken()
            mutableToken.value = token
        }
    }

    fun refreshSendBirdToken() {
        viewModelScope.launch {
            val token = sendBirdTokenGenerationUseCase.fetchSecurityToken()
            mutableRefreshToken.value = token
        }
    }
}
