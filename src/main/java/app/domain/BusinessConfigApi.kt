/*
 * Exposes the business configuration as a Flow whose emitted value may be null.
 */
package app.domain

import com.dalnevan.uae.domain.models.config.BusinessConfig
import kotlinx.coroutines.flow.Flow

interface BusinessConfigApi {
    fun fetchBusinessConfig(): Flow<BusinessConfig?>
}
