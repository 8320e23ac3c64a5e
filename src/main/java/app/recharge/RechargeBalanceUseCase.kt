/*
 * Exposes the repository's recharge-balance fetch as a Flow of Result2<RechargeBalance>. All five
 * arguments, including the nullable number and site key, pass through unchanged.
 */
package app.recharge

import app.domain.PaymentApi
import app.result.Result2
import app.result.toResultFlow
import com.dalnevan.uae.model.RechargeBalance
import kotlinx.coroutines.flow.Flow

class RechargeBalanceUseCase(private val paymentRepository: PaymentApi) {

    fun getRechargeBalance(
        mobileNumber: String?,
        siteKey: String?,
        byAuto: Boolean,
        pageNumber: Int,
        source: Int
    ): Flow<Result2<RechargeBalance>> {
        return paymentRepository.fetchRechargeBalance(mobileNumber, siteKey, byAuto, pageNumber, source).toResultFlow()
    }
}
