/*
 * Declares a single argument-free call that emits the BusinessConfig model as a Flow.
 */
package app.remote

import com.dalnevan.uae.domain.models.config.BusinessConfig
import kotlinx.coroutines.flow.Flow

interface BusinessConfigApi {

    fun getBusinessConfig(): Flow<BusinessConfig>
}
