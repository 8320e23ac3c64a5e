/*
 * Loads the business configuration from the remote client, falling back to a locally loaded
 * production source if that fails. Whichever config comes out is stored in the shared
 * BusinessConfigManager singleton before the collector sees it.
 */
package app.repository

import android.content.Context
import app.api.BusinessConfigApiClient
import app.config.ConfigSource
import app.config.ConfigSource.ConfigSourceType
import app.domain.BusinessConfigApi
import app.network3.unwrapResponse
import com.dalnevan.uae.domain.models.config.BusinessConfig
import com.dalnevan.uae.util.BusinessConfigManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach

class BusinessConfigDataRepository (
    private val businessConfigService: BusinessConfigApiClient,
    private val coroutineDispatcher: CoroutineDispatcher,
    val context: Context
) : BusinessConfigApi {

    override fun fetchBusinessConfig(): Flow<BusinessConfig> {
        // Because catch sits after flowOn, the fallback load runs in the collector's context, not
        // on the injected dispatcher.
        return flow {
            val response = businessConfigService.getBusinessConfig()
            emit(response.unwrapResponse())
        }.flowOn(coroutineDispatcher)
            .catch {
                // On failure, fall back to the BIZ_CONFIG_PROD config source
                emit(ConfigSource.loadConfig(context, ConfigSourceType.BIZ_CONFIG_PROD))
            }
            .onEach {
                // onEach follows catch, so both remote and fallback configs get stored, and an
                // exception thrown here is not caught.
                BusinessConfigManager.getInstance().setConfig(it)
            }
    }
}
