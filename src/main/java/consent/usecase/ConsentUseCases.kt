/*
 * Bundles the fetch and submit consent use cases into one value.
 */
package consent.usecase

data class ConsentUseCases(
    val fetchConsentUseCase: FetchConsentUseCase,
    val submitConsentUseCase: SubmitConsentUseCase
)
