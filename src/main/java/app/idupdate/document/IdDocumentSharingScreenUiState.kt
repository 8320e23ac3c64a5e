package app.idupdate.document

import com.dalnevan.uae.core.domain.model.VirginError

/** The document sharing screen: the prompt (Idle, Cancelled, Error over it) or the spinner (Authenticating, Success). */
sealed interface IdDocumentSharingScreenUiState {
    data object Idle : IdDocumentSharingScreenUiState
    data object Authenticating : IdDocumentSharingScreenUiState
    data object Cancelled : IdDocumentSharingScreenUiState
    data object Success : IdDocumentSharingScreenUiState
    data class Error(val virginError: VirginError) : IdDocumentSharingScreenUiState
}

/** What the document sharing prompt reports to its view model. */
sealed interface BelmeTraPromptState {
    /** The screen resumed (first display or coming back from another app). */
    data object OnDismiss : BelmeTraPromptState

    data class OnContinueWithBelmeTra(val isBelmeTraInstalled: Boolean) : BelmeTraPromptState
}
