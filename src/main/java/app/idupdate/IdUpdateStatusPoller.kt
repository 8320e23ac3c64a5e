package app.idupdate

import app.result.Result
import app.result.toVirginError
import com.dalnevan.uae.model.IDUpdateStatusDetails
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * Polling mechanism for ID Update status.
 * 
 * Polls the status endpoint at regular intervals until the status is completed or failed,
 * or a timeout is reached.
 * 
 * @property idUpdateStatusUseCase Use case for fetching the current status
 * @property dispatcher Coroutine dispatcher for background operations
 */
class IdUpdateStatusPoller(
    private val idUpdateStatusUseCase: IdUpdateStatusUseCase,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * Polls the status endpoint at regular intervals.
     * 
     * Polling stops when:
     * - Status is completed (emits Resource.Success)
     * - Status is failed (emits Resource.Failed)
     * - Timeout is reached (emits Resource.Idle)
     * 
     * Errors are emitted as Resource.Error and polling continues.
     * 
     * @param delayMs Delay between polls in milliseconds
     * @param timeoutMs Total timeout in milliseconds
     * @return Flow emitting Resource states during polling
     */
    fun pollStatus(
        delayMs: Long,
        timeoutMs: Long
    ): Flow<Resource<IDUpdateStatusDetails>> = flow {
        // Elapsed time is measured on the wall clock, so a system clock change shifts the
        // deadline. A negative timeoutMs emits Idle before any call.
        val startTime = System.currentTimeMillis()
        
        while (true) {
            // Check timeout
            if (System.currentTimeMillis() - startTime > timeoutMs) {
                emit(Resource.Idle)
                break
            }

            // Loading is emitted before every attempt, not only the first.
            emit(Resource.Loading)
            val result = try {
                // Add timeout for each API call to prevent hanging
                kotlinx.coroutines.withTimeout(15000) { // 15 seconds timeout per call
                    idUpdateStatusUseCase.fetchIdUpdateStatus()
                }
            } catch (e: TimeoutCancellationException) {
                // Timeout for this specific API call - emit error but continue polling
                emit(Resource.Error(toVirginError(e)))
                // This catch must stay before the CancellationException one.
                // TimeoutCancellationException is a subclass and would otherwise be rethrown,
                // ending the flow.
                delay(delayMs * 2) // Wait a bit longer before retrying
                continue
            } catch (e: kotlinx.coroutines.CancellationException) {
                // Re-throw cancellation to properly cancel the flow
                throw e
            } catch (e: Exception) {
                // On exception, emit error but continue polling
                emit(Resource.Error(toVirginError(e)))
                // A failed attempt waits twice the delay, for example 6000 ms when delayMs is
                // 3000.
                delay(delayMs * 2) // Wait a bit longer before retrying
                continue
            }
                
                when (result) {
                    is Result.Success -> {
                        val status = result.data
                        
                        // Emit success or failed state based on status
                        when {
                            // Completed is tested before failed, so a status that is both yields
                            // Success.
                            status.isCompleted() -> {
                                // Status completed - emit success and return
                                emit(Resource.Success(status))
                                break
                            }
                            status.isFailed() -> {
                                // Status failed - emit failed and return
                                emit(Resource.Failed(status))
                                break
                            }
                            // Any other status: keep polling without emitting
                        }
                    }
                    is Result.Error -> {
                        // On error, emit error state but continue polling
                        emit(Resource.Error(result.error))
                        // Continue polling after error with delay
                    }
                    is Result.Loading -> {
                        // Nothing to emit; continue polling
                    }
                }

                // Only non-terminal results reach this wait, because terminal ones break first.
                delay(delayMs)
        }
    }.flowOn(dispatcher)
}
