/*
 * Declares account-level calls, each returning a kotlinx Flow that the caller collects to get the
 * typed result, so the caller picks the coroutine context and handles errors from the stream.
 * Several models appear under import aliases: ChangeRequest and CappingResponse are
 * MoiOnboardingReq and MoiOnboardingResp, ProfileUpdate is MoiDetailsVerificationReq, CustomerInfo
 * is ParentalControlsResp and AnalyzeFaceResponse is AnalyzeFaceResp.
 */
package app.remote

import app.common.ActionResponse
import parentalcontrol.ParentalControlReq
import app.moi.model.AnalyzeFaceResp as AnalyzeFaceResponse
import app.models.moi.MoiOnboardingResp as CappingResponse
import app.models.moi.MoiOnboardingReq as ChangeRequest
import app.moi.model.MoiAuthorization
import parentalcontrol.ParentalControlsResp as CustomerInfo
import app.models.moi.MoiDetailsVerificationReq as ProfileUpdate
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
import kotlinx.coroutines.flow.Flow

interface AccountApi {

    /**
     * accountNumber may be null here, unlike most calls below; the body is a MoiOnboardingReq and
     * the result a MoiOnboardingResp under their aliases.
     */
    fun submitChange(accountNumber: String?, changeRequest: ChangeRequest): Flow<CappingResponse>

    fun getIdUpdateStatus(): Flow<IDUpdateStatusDetails>

    fun getAccountStatus(accountNumber: String?): Flow<MoiAuthorization>

    /**
     * latitude and longitude are plain Doubles with no range checked at this interface, and
     * flagIndoor travels alongside them.
     */
    fun updateLocation(accountNumber: String, latitude: Double, longitude: Double, flagIndoor: Boolean): Flow<ActionResponse>

    fun getHomeNotification(accountNumber: String): Flow<HomeNotification>

    /**
     * notificationId is a Long, while markAsRead takes a String id, so the two calls do not share
     * an id type.
     */
    fun dismissNotification(accountNumber: String, notificationId: Long): Flow<ActionResponse>

    /**
     * Returns an AnalyzeFaceResponse; value and token are free-form strings not checked at this
     * interface.
     */
    fun getSummary(accountNumber: String?, value: String, token: String): Flow<AnalyzeFaceResponse>

    fun getBalanceDetails(accountNumber: String, dateFrom: String): Flow<BalanceDetails>

    fun getPreferences(accountNumber: String): Flow<PreferencesKt>

    fun getSimsCapping(): Flow<SIMsCappingDetails>

    fun getPaymentMethods(accountNumber: String): Flow<List<PaymentMethodsInfo>>

    fun getBalance(accountNumber: String): Flow<Balance>

    fun getZendeVio(): Flow<ZendeVioResponse>

    /**
     * Emits Unit, so a caller learns of success only when the flow completes without an error.
     */
    fun updateProfile(accountNumber: String?, profile: ProfileUpdate): Flow<Unit>

    fun updateAccountSettings(accountNumber: String, mobileNumber: String, emailAddress: String, percentage: Int): Flow<ActionResponse>

    fun getReviewType(req: ConvertToMinorReq): Flow<ReviewType>

    fun setNotificationsEnabled(accountNumber: String, enabled: Boolean): Flow<ActionResponse>

    /**
     * Emits ParentalControlsResp through the CustomerInfo alias; submitRequest below sends the
     * matching ParentalControlReq.
     */
    fun getRequestStatus(accountNumber: String): Flow<CustomerInfo>

    fun submitRequest(parentalControlReq: ParentalControlReq): Flow<Unit>

    fun getSimDetails(mobileNumber: String, emailAddress: String, fileA: String, isWhatsappNumber: Boolean): Flow<SIMExtendedDetails>

    fun markAsRead(id: String): Flow<ActionResponse>

    /**
     * Emits the same BalanceDetails type as getBalanceDetails, but selects by a daysRange count
     * and a currentBnc flag instead of a dateFrom string.
     */
    fun getBalanceHistory(accountNumber: String, daysRange: Int, currentBnc: Boolean): Flow<BalanceDetails>
}
