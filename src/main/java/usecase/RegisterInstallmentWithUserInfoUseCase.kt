package usecase

import app.domain.PaymentApi
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import resource.Resource
import resource.asResourceFlow

/**
 * Registers the customer, whose ID details were checked just before, for instalments
 * (payments/register_instalment), with the chosen payment method when there is one.
 */
class RegisterInstallmentWithUserInfoUseCase(private val paymentApi: PaymentApi) {
    fun execute(paymentMethodId: String?): Flow<Resource<InstallmentRegistrationDetails>> =
        (if (paymentMethodId == null) paymentApi.fetchInstallmentRegistration()
        else paymentApi.fetchInstallmentDetails(paymentMethodId)).filterNotNull().asResourceFlow()
}
