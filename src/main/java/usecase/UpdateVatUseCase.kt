package usecase

import api.ProfileApi
import com.dalnevan.uae.VirginApp
import com.dalnevan.uae.ui.profile.vat.VatFormUiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import resource.Resource
import resource.asResourceFlow
import retrofit2.HttpException

/** Saves the VAT reclaim details (me/save_vat); loading first, then success or failure. */
class UpdateVatUseCase(private val profileApi: ProfileApi) {
    fun execute(vat: VatFormUiState): Flow<Resource<Unit>> = flow {
        val response = profileApi.saveVat(
            vat.companyName, vat.companyAddress, vat.taxRegistrationNumber,
            vat.companyAddress2, vat.poBox, vat.city, vat.isDisabled
        ).execute()
        if (!response.isSuccessful) throw HttpException(response)
        // The form reads the stored profile, so it takes the one the operator now holds.
        VirginApp.getInstance().loadAccountInfo()
        emit(Unit)
    }.flowOn(Dispatchers.IO).asResourceFlow()
}
