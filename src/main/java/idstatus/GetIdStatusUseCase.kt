package idstatus

import app.domain.CustomerDataApi
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.util.AccountStatusHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach
import resource.Resource
import resource.asResourceFlow

/** The state of the customer's ID update (me/id_update_status), kept where the profile's status reads it. */
class GetIdStatusUseCase(private val customerRepository: CustomerDataApi) {
    operator fun invoke(): Flow<Resource<IDUpdateStatusDetails?>> =
        customerRepository.fetchIdUpdateStatus().onEach { AccountStatusHolder.update(it) }.asResourceFlow()
}
