/*
 * Puts customer reads and writes behind one interface, so callers depend only on these Flow
 * signatures. Several imports are renamed with `as`, so names such as FaceAnalysisResponse and
 * ParentalControlsResponse in this file are aliases for the moi and parentalcontrol model classes.
 * Fetch methods emit model types, and every write method emits UnitValue. Every element type is
 * nullable except the one from fetchBalanceDetails.
 */
package app.domain

import app.models.moi.AnalyzeFaceResp as FaceAnalysisResponse
import app.models.moi.MoiAuthorization
import app.models.moi.MoiDetailsVerificationReq
import app.models.moi.MoiOnboardingReq as MoiOnboardingRequest
import app.models.moi.MoiOnboardingResp as MoiOnboardingResponse
import app.elmelor.ConvertToMinorReq
import com.dalnevan.uae.domain.models.home.notification.HomeNotification
import com.dalnevan.uae.domain.models.preferences.PreferencesKt
import com.dalnevan.uae.domain.models.sim.SIMExtendedDetails
import com.dalnevan.uae.model.Balance
import com.dalnevan.uae.model.BalanceDetails
import com.dalnevan.uae.model.IDUpdateStatusDetails
import com.dalnevan.uae.model.ZendeVioResponse
import com.dalnevan.uae.model.PaymentMethodsInfo
import com.dalnevan.uae.model.ReviewType
import com.dalnevan.uae.model.SIMsCappingDetails
import common.UnitValue
import kotlinx.coroutines.flow.Flow
import parentalcontrol.ParentalControlReq as ParentalControlRequest
import parentalcontrol.ParentalControlsResp as ParentalControlsResponse

interface CustomerDataApi {
    fun fetchAccountSettings(): Flow<MoiAuthorization?>
    /**
     * The emitted type is the aliased AnalyzeFaceResp from the moi models.
     */
    fun fetchLinkedAccounts(accountNumber: String, channel: String): Flow<FaceAnalysisResponse?>
    /**
     * Both arguments are nullable, but the element type is not, so collectors get a BalanceDetails
     * without a null check.
     */
    fun fetchBalanceDetails(accountNumber: String?, channel: String?): Flow<BalanceDetails>
    fun fetchPreferences(accountNumber: String): Flow<PreferencesKt?>
    fun fetchSimCapping(): Flow<SIMsCappingDetails?>
    fun fetchPaymentMethods(accountNumber: String): Flow<List<PaymentMethodsInfo>?>
    fun fetchBalance(accountNumber: String): Flow<Balance?>
    fun fetchIdUpdateStatus(): Flow<IDUpdateStatusDetails?>
    fun fetchZendeVio(): Flow<ZendeVioResponse?>
    /**
     * Emits the aliased ParentalControlsResponse type.
     */
    fun fetchAddressDetails(accountNumber: String): Flow<ParentalControlsResponse?>
    /**
     * Every identifying argument may be null; the enabled flag is the only required one.
     */
    fun fetchSimDetails(accountNumber: String?, simNumber: String?, channel: String?, enabled: Boolean): Flow<SIMExtendedDetails?>
    fun fetchReviewType(request: ConvertToMinorReq): Flow<ReviewType?>
    /**
     * Emits the same BalanceDetails model as fetchBalanceDetails, but here it is nullable, and
     * months is an Int with no range stated.
     */
    fun fetchBalanceHistory(accountNumber: String, months: Int, enabled: Boolean): Flow<BalanceDetails?>
    /**
     * Takes the aliased MoiOnboardingReq and returns the aliased MoiOnboardingResp.
     */
    fun fetchAccountInfo(request: MoiOnboardingRequest): Flow<MoiOnboardingResponse?>
    fun fetchHomeNotification(accountNumber: String): Flow<HomeNotification?>
    /**
     * The type argument is passed as a raw Int rather than an enum.
     */
    fun submitProfileUpdate(accountNumber: String, firstName: String, lastName: String, type: Int): Flow<UnitValue?>
    /**
     * Takes the aliased ParentalControlReq as its request.
     */
    fun submitFeedback(request: ParentalControlRequest): Flow<UnitValue?>
    fun updateAccountSettings(request: MoiDetailsVerificationReq): Flow<UnitValue?>
    fun setNotificationsEnabled(accountNumber: String, enabled: Boolean): Flow<UnitValue?>
    /**
     * The amount is a Long, and the signature states no unit for it.
     */
    fun updateRechargeAmount(accountNumber: String, amount: Long): Flow<UnitValue?>
    fun dismissNotification(notificationId: String): Flow<UnitValue?>
    /**
     * The coordinates are plain Doubles with no declared range, and the enabled flag is passed
     * alongside them.
     */
    fun submitLocationUpdate(accountNumber: String, latitude: Double, longitude: Double, enabled: Boolean): Flow<UnitValue?>
}
