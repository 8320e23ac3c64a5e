package app.idupdate

import com.dalnevan.uae.core.domain.model.VirginError

/**
 * Sealed class representing different states of a network operation.
 * Used for status polling to handle various response scenarios.
 */
sealed class Resource<out T> {
    /**
     * Polling timed out without reaching a final status.
     */
    object Idle : Resource<Nothing>()

    /**
     * Operation is in progress.
     */
    data object Loading : Resource<Nothing>()

    /**
     * Operation completed successfully.
     * @param data The data returned from the operation
     */
    data class Success<T>(val data: T) : Resource<T>()

    /**
     * Operation failed by business logic (not exception).
     * The response was successful but reported a failed status.
     * @param data The data returned, typically containing failure details
     */
    data class Failed<T>(val data: T) : Resource<T>()

    /**
     * Operation ended with an error.
     * @param virginError Error information
     */
    data class Error(val virginError: VirginError) : Resource<Nothing>()
}
