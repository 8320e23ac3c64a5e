package wr

import app.extensions.toVirginError
import com.dalnevan.uae.ui.pauseplan.PausePlanDetailsUiState
import com.dalnevan.uae.util.BusinessConfigManager
import com.dalnevan.uae.util.FormatUtils
import com.dalnevan.uae.util.RenewalUtils
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import tk.Resource

/** The pause fee and local call rate (business config) and the 12 monthly resume dates after the renewal date stored with the plans (else today). */
class GetPausePlanDetailsUseCase @Inject constructor() {

    fun execute(): Flow<Resource<PausePlanDetailsUiState>> = flow<Resource<PausePlanDetailsUiState>> {
        emit(Resource.Loading)
        val config = BusinessConfigManager.getInstance().config
        val renewalDate: Date? = RenewalUtils.getNextRenewalInfo().nextRenewalDate
        // Each month is added to the previous date, so a shortened day carries forward.
        val month = Calendar.getInstance().apply { if (renewalDate != null) time = renewalDate }
        val dates = List(12) { month.add(Calendar.MONTH, 1); month.time }
        emit(
            Resource.Success(
                PausePlanDetailsUiState(
                    pausePlanFee = config.pausePlanFee.toString(),
                    planResumeDateOptions = dates,
                    planResumeDateOptionsString = dates.map { FormatUtils.formatDateDotted(it) },
                    planResumeDate = FormatUtils.formatDateDotted(renewalDate),
                    localCallRates = config.payAsYouGoLocalRate?.originalPriceWithoutVATWith3DigitsFormatted.orEmpty()
                )
            )
        )
    }.catch { emit(Resource.Failure(it.toVirginError())) }
}
