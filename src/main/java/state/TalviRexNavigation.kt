package state

import com.dalnevan.uae.api.VirginError

/** Where the termination request stands: in flight, failed with [error], or done with a session id. */
data class TalviRexNavigation(
    val isLoading: Boolean = false,
    val canTerminate: Boolean = false,
    val error: VirginError? = null,
    val oneTimeSessionId: String? = null,
)
