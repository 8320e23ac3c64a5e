/*
 * Declares a read of SIMsOverLimit and an update that emits an ActionResponse.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.model.SIMsOverLimit
import kotlinx.coroutines.flow.Flow

interface SimOverLimitApi {

    fun getSimsOverLimit(): Flow<SIMsOverLimit>

    /**
     * Takes six required Strings and then a Boolean, all positional, so two Strings can be swapped
     * without a compile error.
     */
    fun updateSimsOverLimit(
        accountNumber: String,
        email: String,
        mobileNumber: String,
        firstName: String,
        lastName: String,
        accountType: String,
        isManualScenario: Boolean
    ): Flow<ActionResponse>

}
