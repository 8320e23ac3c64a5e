package usecases

import app.remote.AccountApi
import resource.toResource

class GetZendeVioUseCase(
    private val meRepository: AccountApi
) {
    /**
     * A plain method rather than invoke, so callers name getZendeVio explicitly.
     */
    fun getZendeVio() = meRepository.getZendeVio().toResource()
}
