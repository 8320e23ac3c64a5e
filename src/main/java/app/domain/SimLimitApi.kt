/*
 * Declares one argument-free read that emits a nullable SIMsOverLimit.
 */
package app.domain

import com.dalnevan.uae.model.SIMsOverLimit
import kotlinx.coroutines.flow.Flow

interface SimLimitApi {
    fun fetchSimsOverLimit(): Flow<SIMsOverLimit?>
}
