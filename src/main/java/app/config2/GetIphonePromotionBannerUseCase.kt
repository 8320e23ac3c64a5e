/*
 * Fetches the account summary, stores each emission's iPhone banner URL in the data store as a
 * side effect, then emits only Unit through asResult, so callers see progress, not the summary.
 */
package app.config2

import app.datastore.DataStoreManager
import app.domain.AccountSummaryApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.result.Response2 as Response
import app.result.asResult

class GetIphonePromotionBannerUseCase(
    private val cmsRepository: AccountSummaryApi, private val dataStoreManager: DataStoreManager
) {

    operator fun invoke(): Flow<Response<Unit>> {
        // The safe call hands null to the store when a summary emission is null.
        return cmsRepository.fetchAccountSummary().onEach { iPhoneBannerResponse ->
            dataStoreManager.saveIphonePromotionBanners(
                iPhoneBannerResponse?.iPhoneBannerUrl
            )
        }
            // Only signal completion once the banner URL is stored
            .map { }.asResult()
    }
}
