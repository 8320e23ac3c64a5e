/*
 * Builds the VAT form's starting state from the session's stored user profile and emits exactly
 * one value each time the flow is collected.
 */
package usecase

import android.content.Context
import com.dalnevan.uae.ui.profile.vat.VatFormUiState
import com.dalnevan.uae.util.CountryListType
import com.dalnevan.uae.util.SessionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** The VAT details stored on the signed-in user's profile, as the VAT form state, with the cities the form offers. */
class GetVatDetailsUseCase(private val context: Context) {
    /**
     * The flow is cold, so the profile is read when the flow is collected, not when execute is
     * called.
     */
    fun execute(): Flow<VatFormUiState> = flow {
        val vat = SessionManager.getUserProfile()?.vatDetails
        // A missing profile and missing VAT details both give the empty form, which still gets the
        // city list, and each null text field becomes an empty string.
        emit(
            if (vat == null) VatFormUiState(cityOptions = CountryListType.getAllCities(context))
            else VatFormUiState(
                companyName = vat.companyName.orEmpty(),
                companyAddress = vat.companyAddress.orEmpty(),
                companyAddress2 = vat.companyAddress2.orEmpty(),
                city = vat.city.orEmpty(),
                poBox = vat.poBox.orEmpty(),
                taxRegistrationNumber = vat.taxRegistrationNumber.orEmpty(),
                isDisabled = vat.isDisabled,
                cityOptions = CountryListType.getAllCities(context)
            )
        )
    }
}
