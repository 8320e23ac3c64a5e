package usecase

import api3.AccountApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import resource.Resource2
import resource.toResource
import retrofit2.HttpException

/** Saves the number the broadband support team calls back on (me/contact_details). */
class SendContactDetailsUseCase(private val accountApi: AccountApi) {
    fun execute(phoneNumber: String?): Flow<Resource2<Unit>> = flow {
        val response = accountApi.updateContactDetails(phoneNumber)
        if (!response.isSuccessful) throw HttpException(response)
        emit(Unit)
    }.toResource()
}
