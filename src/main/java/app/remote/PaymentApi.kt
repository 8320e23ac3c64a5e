/*
 * Declares payment, instalment, order and billing calls, each returning a Flow that the caller
 * collects for the typed result. PaymentInfo is JwkResponse under an import alias, so
 * getPaymentInfo emits that model. Most parameters are plain Strings, including the paging values
 * of getPaymentHistory and the size of getZensionTimeline, so no numeric range is checked at this
 * interface.
 */
package app.remote

import app.common.ActionResponse
import com.dalnevan.uae.domain.models.devicesubscription.ZensionTimeline
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardEligibilityResponse
import com.dalnevan.uae.model.CyberSourceFlexKeyResponse
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryInvoice
import com.dalnevan.uae.model.JwkResponse as PaymentInfo
import com.dalnevan.uae.model.RechargeBalance
import com.dalnevan.uae.model.enums.UpdateOperation
import kotlinx.coroutines.flow.Flow

interface PaymentApi {

    fun getPaymentInfo(accountNumber: String): Flow<PaymentInfo>

    /**
     * Emits a bare String for the status rather than a model.
     */
    fun getPaymentStatus(requestId: String): Flow<String>

    fun getPaymentHistory(limit: String, page: String, renewal: String): Flow<PaymentHistory>

    fun getPaymentHistoryInvoice(invoiceId: String): Flow<PaymentHistoryInvoice>

    fun getRechargeBalance(
        accountNumber: String,
        value: String,
        sortAscending: Boolean,
        page: Int,
        pageSize: Int
    ): Flow<RechargeBalance>

    /**
     * values is a vararg, so a caller may pass zero or more Strings after id, or spread an
     * existing array with the * operator.
     */
    fun submitPayment(id: String, vararg values: String): Flow<ActionResponse>

    /**
     * id may be null.
     */
    fun cancelPayment(id: String?): Flow<ActionResponse>

    /**
     * page is a nullable Int, while size is a required String.
     */
    fun getZensionTimeline(mobileNo: String, status: String, page: Int?, size: String): Flow<ZensionTimeline>

    fun getFlexKey(): Flow<CyberSourceFlexKeyResponse>

    /**
     * All six arguments are required Strings, and amount is passed as text rather than as a
     * number.
     */
    fun payForServices(
        amount: String,
        accountNumber: String,
        customerProfileId: String,
        customerPaymentProfileId: String,
        appName: String,
        notificationId: String
    ): Flow<PayForServices>

    fun getPaymentMethodsList(accountNumber: String, mobileNumber: String, type: String): Flow<List<CustomerPaymentMethod>>

    fun checkCreditCardEligibility(dob: String, firstName: String): Flow<CreditCardEligibilityResponse>

    fun getInstalmentRegistration(): Flow<InstallmentRegistrationDetails>

    /**
     * Emits the same InstallmentRegistrationDetails type as getInstalmentRegistration, but for a
     * given tokenId.
     */
    fun getInstalmentDetails(tokenId: String): Flow<InstallmentRegistrationDetails>

    /**
     * Takes ten required positional arguments, nine Strings and one UpdateOperation enum, so
     * calling with named arguments keeps the Strings from being swapped silently.
     */
    fun createOrder(
        name: String,
        email: String,
        imei: String,
        sku: String,
        simNumber: String,
        linkCode: String,
        fileA: String,
        operation: UpdateOperation,
        color: String,
        id: String
    ): Flow<OrderDetails>

    fun getPayForServices(
        mobileNumber: String,
        emailAddress: String,
        isPaymentFailed: Boolean
    ): Flow<PayForServices>

}
