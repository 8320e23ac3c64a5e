/*
 * Declares payment, order, instalment and history calls as Flows that mix nullable and non-null
 * element types, so each caller must check the signature before assuming whether a null can
 * arrive. The submission calls emit UnitValue. Many identifiers are nullable Strings, so the
 * signatures do not rule out missing values.
 */
package app.domain

import com.dalnevan.uae.domain.models.devicesubscription.ZensionTimeline
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardEligibilityResponse
import com.dalnevan.uae.model.CyberSourceFlexKeyResponse
import com.dalnevan.uae.model.JwkResponse
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryInvoice
import com.dalnevan.uae.model.RechargeBalance
import com.dalnevan.uae.model.enums.ChangeAction
import common.UnitValue
import kotlinx.coroutines.flow.Flow

interface PaymentApi {
    /**
     * The element is non-null, and this takes no arguments.
     */
    fun fetchFlexKey(): Flow<CyberSourceFlexKeyResponse>
    fun payForServices(accountNumber: String, channel: String, enabled: Boolean): Flow<PayForServices?>
    /**
     * Emits a non-null JwkResponse for the given account.
     */
    fun fetchPaymentSummary(accountNumber: String): Flow<JwkResponse>
    fun checkCreditCardEligibility(accountNumber: String, cardNumber: String): Flow<CreditCardEligibilityResponse>
    fun fetchPaymentInvoice(invoiceId: String): Flow<PaymentHistoryInvoice>
    /**
     * The page and size are plain Ints with no declared range, while the account and number IDs
     * may be null.
     */
    fun fetchRechargeBalance(accountNumber: String?, numberId: String?, enabled: Boolean, page: Int, size: Int): Flow<RechargeBalance?>
    /**
     * The page is a String here, unlike the Int page parameter of fetchRechargeBalance.
     */
    fun fetchPaymentHistory(accountNumber: String?, page: String, channel: String): Flow<PaymentHistory>
    /**
     * Emits the status as a raw String rather than a model type.
     */
    fun fetchPaymentStatus(paymentId: String): Flow<String>
    /**
     * The card number, expiry and cvv are nullable Strings; only the name is required.
     */
    fun payForServicesWithCard(accountNumber: String?, cardNumber: String?, expiry: String?, cvv: String?, name: String, channel: String?): Flow<PayForServices?>
    /**
     * The productCode is a nullable Int here, whereas ProductApi passes product codes as Strings.
     */
    fun fetchZensionTimeline(number: String?, ids: String?, productCode: Int?, channel: String?): Flow<ZensionTimeline>
    fun fetchInstallmentDetails(orderId: String): Flow<InstallmentRegistrationDetails?>
    /**
     * There are ten parameters, all nullable Strings except action, which is a ChangeAction, so
     * argument order must be kept exactly because the types do not catch swaps.
     */
    fun createOrder(orderRef: String?, amount: String?, currency: String?, description: String?, name: String?, email: String?, phone: String?, action: ChangeAction, address: String?, reference: String?): Flow<OrderDetails?>
    fun fetchInstallmentRegistration(): Flow<InstallmentRegistrationDetails?>
    fun submitPaymentReceipt(receiptId: String): Flow<UnitValue?>
    /**
     * The vararg lets callers pass zero or more Strings after the account number; inside an
     * implementation they arrive as an Array<out String>.
     */
    fun submitPaymentRequest(accountNumber: String, vararg items: String): Flow<UnitValue?>
    /**
     * Emits a non-null list, even though all three arguments may be null.
     */
    fun fetchSavedPaymentMethods(accountNumber: String?, channel: String?, type: String?): Flow<List<CustomerPaymentMethod>>
}
