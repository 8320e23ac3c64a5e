/*
 * Declares the payment endpoints: subscription timelines, instalment registration and
 * confirmation, payment confirmation, balance recharge, digital wallet pay and manage, payment
 * history and invoices, stored payment methods and card eligibility. Several paths are reached by
 * more than one method with different field sets, namely confirm_payment,
 * confirm_payment_cybersource and register_instalment, so the request body and not the path tells
 * the variants apart. Form methods drop null fields, so the nullable parameters decide which
 * fields each request carries.
 */
package api3

import com.dalnevan.uae.domain.models.devicesubscription.ZensionTimeline
import com.dalnevan.uae.domain.models.instalment.InstallmentRegistrationDetails
import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod
import com.dalnevan.uae.model.CreditCardEligibilityResponse
import com.dalnevan.uae.model.CyberSourceFlexKeyResponse
import com.dalnevan.uae.model.OrderDetails
import com.dalnevan.uae.model.PayForServices
import com.dalnevan.uae.model.PaymentHistory
import com.dalnevan.uae.model.PaymentHistoryInvoice
import com.dalnevan.uae.model.RechargeBalance

import payment2.DigitalWalletPayReq as DigitalWalletPayRequest

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Account payments
 */
interface PaymentsApi {

    /**
     * All four filters are optional, and each null one is omitted. planId is sent under plan_ids,
     * and productCode as decimal text.
     */
    @GET("payments/subscription_timeline")
    suspend fun getSubscriptionTimeline(
        @Query("number") number: String?,
        @Query("plan_ids") planId: String?,
        @Query("product_code") productCode: Int?,
        @Query("sku") sku: String?
    ): Response<ZensionTimeline>

    /**
     * This shares its path with registerInstalmentWithMethod, but is a POST with no body, so no
     * payment method id is sent.
     */
    @POST("payments/register_instalment")
    suspend fun registerInstalment(): Response<InstallmentRegistrationDetails>

    /**
     * skipCard is always sent as true or false. The three string fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment")
    suspend fun confirmPayment(
        @Field("order_id") orderId: String?,
        @Field("status") status: String?,
        @Field("encrypted_payment_data") encryptedPaymentData: String?,
        @Field("skip_save_credit_card") skipCard: Boolean
    ): Response<PayForServices>

    /**
     * confirmPaymentCybersourceWithData posts these same six fields to the same path, plus
     * encrypted_payment_data. Because null fields are dropped, calling that variant with a null
     * encryptedPaymentData produces the same body as this method.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment_cybersource")
    suspend fun confirmPaymentCybersource(
        @Field("authentication_transaction_id") transactionId: String?,
        @Field("order_id") orderId: String?,
        @Field("pa_res") paRes: String?,
        @Field("jwt") jwt: String?,
        @Field("card_exp_date") cardExpDate: String?,
        @Field("device_fingerprint_id") fingerprintId: String?
    ): Response<PayForServices>

    /**
     * The leading slash resolves this path from the host root. bypassSpendingLimit, amount and
     * creditCardId are always sent, with creditCardId under the name payment_method_id, so 7 gives
     * payment_method_id=7.
     */
    @FormUrlEncoded
    @POST("/payments/recharge_account_balance")
    suspend fun rechargeAccountBalance(
        @Field("number") number: String?,
        @Field("voucher_id") voucherId: String?,
        @Field("bypass_spending_limit") bypassSpendingLimit: Boolean,
        @Field("amount") amount: Int,
        @Field("payment_method_id") creditCardId: Int
    ): Response<RechargeBalance>

    /**
     * orderId is non-null, so the form always holds exactly one order_id field.
     */
    @FormUrlEncoded
    @POST("payments/confirm_instalment")
    suspend fun confirmInstalment(
        @Field("order_id") orderId: String
    ): Response<Unit>

    /**
     * This posts to the same confirm_payment path as confirmPayment, but sends response_code and
     * is_ios in place of status, encrypted data and the card-saving flag. All three fields are
     * always present.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment")
    suspend fun confirmPaymentIos(
        @Field("order_id") orderId: String,
        @Field("response_code") responseCode: String,
        @Field("is_ios") isIos: Boolean,
    ): Response<PayForServices>

    /**
     * The request object is serialised as the body by the configured converter.
     * manageDigitalWallet sends the same type to a different path.
     */
    @POST("payments/digital_wallet/pay")
    suspend fun payWithDigitalWallet(
        @Body digitalWalletPayRequest: DigitalWalletPayRequest
    ): Response<OrderDetails>

    /**
     * The fixed category=all is part of the URL, and Retrofit appends the rest. With number null,
     * from "a" and to "b", the request is payments/history_details?category=all&from=a&to=b.
     */
    @GET("payments/history_details?category=all")
    suspend fun getPaymentHistory(
        @Query("number") number: String?,
        @Query("from") from: String,
        @Query("to") to: String
    ): Response<PaymentHistory>

    /**
     * Here the payment method id is a String form value, while rechargeAccountBalance sends
     * payment_method_id as an Int.
     */
    @FormUrlEncoded
    @POST("payments/register_instalment")
    suspend fun registerInstalmentWithMethod(
        @Field("payment_method_id") paymentMethodId: String
    ): Response<InstallmentRegistrationDetails>

    /**
     * The account number travels as a header and is dropped when null. actionIds is sent as one
     * query value, as given.
     */
    @GET("payments/customer_payment_method")
    suspend fun getCustomerPaymentMethods(
        @Header("Virgin-Account-Number") virginAccountNumber: String?,
        @Query("number") number: String?,
        @Query("action_ids") actionIds: String?
    ): Response<List<CustomerPaymentMethod>>

    /**
     * invoiceNumber is non-null, so every request carries invoice_number.
     */
    @GET("payment_history/invoice")
    suspend fun getPaymentHistoryInvoice(
        @Query("invoice_number") invoiceNumber: String
    ): Response<PaymentHistoryInvoice>

    @FormUrlEncoded
    @POST("payments/confirm_payment_cybersource")
    suspend fun confirmPaymentCybersourceWithData(
        @Field("authentication_transaction_id") transactionId: String?,
        @Field("order_id") orderId: String?,
        @Field("pa_res") paRes: String?,
        @Field("jwt") jwt: String?,
        @Field("card_exp_date") cardExpDate: String?,
        @Field("device_fingerprint_id") fingerprintId: String?,
        @Field("encrypted_payment_data") encryptedPaymentData: String?
    ): Response<PayForServices>

    /**
     * This is a POST with no body, and the key data comes back decoded from the reply.
     */
    @POST("payments/flex_key")
    suspend fun getFlexKey(): Response<CyberSourceFlexKeyResponse>

    @POST("payments/digital_wallet/manage")
    suspend fun manageDigitalWallet(
        @Body digitalWalletPayRequest: DigitalWalletPayRequest
    ): Response<OrderDetails>

    /**
     * Either card value is left out of the form when null.
     */
    @FormUrlEncoded
    @POST("credit_cards/is_eligible")
    suspend fun checkCreditCardEligibility(
        @Field("cardpin") cardPin: String?,
        @Field("expiry_date") cardExpDate: String?
    ): Response<CreditCardEligibilityResponse>

    /**
     * Retrofit repeats the field once for each array element. Ids a and b send
     * payment_method_ids=a&payment_method_ids=b, and an empty array sends only number.
     */
    @FormUrlEncoded
    @POST("payments/set_default_payment_method")
    suspend fun setDefaultPaymentMethod(
        @Field("number") number: String,
        @Field("payment_method_ids") cardId: Array<String>
    ): Response<Unit>

    /**
     * actionTypeId is always sent, and every other field is dropped when null, so one method can
     * carry different subsets of card data. accountNumbers is a single form value, not a field
     * repeated per element like payment_method_ids.
     */
    @FormUrlEncoded
    @POST("payments/manage_credit_card")
    suspend fun manageCreditCard(
        @Field("jwt_token") jwtToken: String?,
        @Field("cvv") cvv: String?,
        @Field("card_exp_month") cardExpMonth: String?,
        @Field("card_exp_year") cardExpYear: String?,
        @Field("customer_name") customerName: String?,
        @Field("number") number: String?,
        @Field("account_numbers") accountNumbers: String?,
        @Field("action_type_id") actionTypeId: Int,
        @Field("enroll_reference_id") enrollReferenceId: String?,
        @Field("device_fingerprint_id") deviceFingerprintId: String?
    ): Response<OrderDetails>
}
