package app.payments

import app.remote.PaymentApi
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import kotlinx.coroutines.flow.Flow
import resource.Resource2
import resource.toResource

class InstallmentDetailsUseCase(
    private val paymentsRepository: PaymentApi,
) {


    /**
     * Fetches the instalment registration and wraps it with toResource into a Resource2 flow.
     */
    fun getInstallmentDetails(): Flow<Resource2<InstallmentRegistrationDetails>> {
        return toResource(
            paymentsRepository.getInstalmentRegistration()
        )
    }

}
