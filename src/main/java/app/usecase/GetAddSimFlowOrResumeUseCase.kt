/*
 * Builds the data for the add-SIM screen as one Flow. With no existing SIM it combines routes and
 * account details. Otherwise it also loads the account's numbers and product. The combined result
 * is wrapped by toResourceFlow.
 */
package app.usecase

import addsim.AddSimFlowResult
import app.remote.MultiSimApi
import app.remote.MyNumbersApi
import app.remote.NavigationApi
import app.remote.ProductApi
import com.dalnevan.uae.domain.models.sim.SIMDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import resource.Resource
import resource.toResourceFlow

class GetAddSimFlowOrResumeUseCase(
    private val graphRepository: NavigationApi,
    private val numberRepository: MyNumbersApi,
    private val productsRepository: ProductApi,
    private val multiSimRepository: MultiSimApi
) {
    /**
     * combine emits only after every source flow has emitted once, then again whenever any source
     * emits. The route values are ignored, but the route flow still gates each emission.
     */
    operator fun invoke(
        simDetails: SIMDetails?,
        isAddSecondLineFlow: Boolean
    ): Flow<Resource<AddSimFlowResult>> = if (simDetails == null) {
        // First-SIM branch: no account number exists yet, so only account details are fetched.
        combine(
            graphRepository.getRoutes(),
            multiSimRepository.getAccountDetails()
        ) { _, accountLevel ->
            AddSimFlowResult(
                isAddingFirstSim = true,
                isAddSecondLineFlow = isAddSecondLineFlow,
                accountLevel = accountLevel
            )
        }.toResourceFlow()
    } else {
        // Numbers and product are both requested with the existing SIM's accountNumber.
        combine(
            graphRepository.getRoutes(),
            numberRepository.getNumbersByAccount(simDetails.accountNumber),
            productsRepository.getProduct(simDetails.accountNumber),
            multiSimRepository.getAccountDetails()
        ) { _, numbers, productDetails, accountLevel ->
            AddSimFlowResult(
                isAddingFirstSim = false,
                isAddSecondLineFlow = isAddSecondLineFlow,
                existingSim = simDetails,
                existingNumberInfo = numbers.numbers.find {
                    // Takes the first number whose number string equals the SIM's;
                    // existingNumberInfo is null when none matches.
                    it.mobileNumber.number == simDetails.mobileNumber2.number
                },
                product = productDetails.product,
                accountLevel = accountLevel
            )
        }.toResourceFlow()
    }
}
