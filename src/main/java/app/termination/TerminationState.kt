package app.termination

import com.dalnevan.uae.api.VirginError
import java.util.Date

/**
 * Without a value, renewalDate is the moment this state was built.
 */
data class TerminationState(
    val isLoading: Boolean = false,
    val isImmediateTermination: Boolean = false,
    val error: VirginError? = null,
    val renewalDate: Date = Date(),
    val onTimeSessionID: String? = null
)
