/*
 * Loads the preferences for one number as a Resource flow: Loading first, then each result as
 * Success, or Failure if the repository flow throws.
 */
package preferences

import app.remote.AccountApi
import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import kotlinx.coroutines.flow.Flow
import resource.Resource
import resource.asResourceFlow

/** The user's saved preferences for the given number. */
class GetPreferencesUseCase(private val accountRepository: AccountApi) {
    /**
     * A null number is sent as an empty string.
     */
    operator fun invoke(number: String?): Flow<Resource<PreferencesKt>> =
        accountRepository.getPreferences(number.orEmpty()).asResourceFlow()
}
