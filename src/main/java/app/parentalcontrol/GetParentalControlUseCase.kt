/*
 * Builds a flow of parental-control results for one account. The flow of address details from
 * meRepository is mapped with the plan type through toServiceAvailability, then wrapped by
 * asResult as Response2.
 */
package app.parentalcontrol

import app.domain.CustomerDataApi
import app.mapping.toServiceAvailability
import app.result.Response2
import app.result.asResult
import com.dalnevan.uae.model.enums.PlanType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import parentalcontrol.ParentalControl

class GetParentalControlUseCase(private val meRepository: CustomerDataApi) {

    fun getParentalControl(accountNumber: String, planType: PlanType): Flow<Response2<ParentalControl>> {
        return meRepository.fetchAddressDetails(accountNumber).map {
            // Each emitted address-details value is mapped on its own, so every new emission gives
            // a new ParentalControl.
            it.toServiceAvailability(planType)
        }.asResult()

    }

}
