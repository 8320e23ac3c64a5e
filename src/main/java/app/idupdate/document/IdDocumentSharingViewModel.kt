package app.idupdate.document

import androidx.lifecycle.ViewModel
import com.dalnevan.uae.feature.idupdate.navigation.NavigationEvent
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Document sharing for the ID update of [accountNumbers] (comma separated). Continue starts the
 * authentication; a resume while it is still running means the user came back without finishing.
 */
class IdDocumentSharingViewModel(val accountNumbers: String?) : ViewModel() {
    private val mutableUiState = MutableStateFlow<IdDocumentSharingScreenUiState>(IdDocumentSharingScreenUiState.Idle)
    val uiState: StateFlow<IdDocumentSharingScreenUiState> = mutableUiState.asStateFlow()

    private val navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationFlow: SharedFlow<NavigationEvent> = navigationEvents.asSharedFlow()

    fun onAction(action: BelmeTraPromptState) {
        when (action) {
            is BelmeTraPromptState.OnContinueWithBelmeTra ->
                mutableUiState.value = IdDocumentSharingScreenUiState.Authenticating
            BelmeTraPromptState.OnDismiss ->
                if (mutableUiState.value == IdDocumentSharingScreenUiState.Authenticating) {
                    mutableUiState.value = IdDocumentSharingScreenUiState.Cancelled
                }
        }
    }

    /** Builds the view model with the account numbers of the route. */
    fun interface ViewModelFactory {
        fun create(accountNumbers: String?): IdDocumentSharingViewModel
    }
}
