/*
 * Declares the payment calls: card-payment confirmation, card and digital wallet management,
 * instalment registration, default payment method, account recharge, history, invoices and card
 * eligibility. Several endpoints are declared more than once with different field sets, so the
 * method chosen decides which fields are posted. Form-encoded calls put their arguments as text
 * fields in the body, and each call returns a Retrofit Response that the caller must check for
 * success.
 */
package app.api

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
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import wallet.OrderReference

interface PaymentsApi {
    /**
     * Same URL as confirmCybersourcePaymentLite; this variant also posts encrypted_payment_data,
     * and every other field matches.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment_cybersource")
    suspend fun confirmPaymentCybersource(
        @Field("authentication_transaction_id") authenticationTransactionId: String,
        @Field("order_id") orderId: String,
        @Field("pa_res") paRes: String,
        @Field("jwt") jwt: String,
        @Field("card_exp_date") cardExpDate: String,
        @Field("device_fingerprint_id") deviceFingerprintId: String,
        @Field("encrypted_payment_data") encryptedPaymentData: String
    ): Response<PayForServices>

    /**
     * A POST with no parameters, so Retrofit sends an empty request body.
     */
    @POST("payments/flex_key")
    suspend fun getFlexKey(): Response<CyberSourceFlexKeyResponse>

    /**
     * manageDigitalWallet and payWithDigitalWallet both post an OrderReference through the
     * converter and both return OrderDetails; only the path differs.
     */
    @POST("payments/digital_wallet/manage")
    suspend fun manageDigitalWallet(@Body orderReference: OrderReference): Response<OrderDetails>

    /**
     * accountNumbers is one string field, so several account numbers must already be combined by
     * the caller; actionTypeId goes out as its decimal text.
     */
    @FormUrlEncoded
    @POST("payments/manage_credit_card")
    suspend fun manageCreditCard(
        @Field("jwt_token") jwtToken: String,
        @Field("cvv") cvv: String,
        @Field("card_exp_month") cardExpMonth: String,
        @Field("card_exp_year") cardExpYear: String,
        @Field("customer_name") customerName: String,
        @Field("number") number: String,
        @Field("account_numbers") accountNumbers: String,
        @Field("action_type_id") actionTypeId: Int,
        @Field("enroll_reference_id") enrollReferenceId: String,
        @Field("device_fingerprint_id") deviceFingerprintId: String
    ): Response<OrderDetails>

    @FormUrlEncoded
    @POST("payments/confirm_instalment")
    suspend fun confirmInstalment(@Field("order_id") orderId: String): Response<Unit>

    /**
     * Retrofit expands the array into one payment_method_ids field per element, in array order, so
     * an array of two ids posts that field twice and an empty array posts it not at all.
     */
    @FormUrlEncoded
    @POST("payments/set_default_payment_method")
    suspend fun setDefaultPaymentMethod(
        @Field("number") number: String,
        @Field("payment_method_ids") paymentMethodIds: Array<String>
    ): Response<Unit>

    @POST("payments/digital_wallet/pay")
    suspend fun payWithDigitalWallet(@Body orderReference: OrderReference): Response<OrderDetails>

    /**
     * Posts with no body; registerInstalmentWithMethod hits the same path with a payment_method_id
     * form field.
     */
    @POST("payments/register_instalment")
    suspend fun registerInstalment(): Response<InstallmentRegistrationDetails>

    /**
     * The fixed category=all stays in the URL and the query values are appended after it, e.g.
     * history_details?category=all&number=N&from=A&to=B; the accountNumber argument goes out as
     * the number query.
     */
    @GET("payments/history_details?category=all")
    suspend fun getPaymentHistory(
        @Query("number") accountNumber: String,
        @Query("from") startDate: String,
        @Query("to") toDate: String
    ): Response<PaymentHistory>

    @GET("payment_history/invoice")
    suspend fun getPaymentHistoryInvoice(
        @Query("invoice_number") invoiceId: String
    ): Response<PaymentHistoryInvoice>

    @GET("payments/subscription_timeline")
    suspend fun getSubscriptionTimeline(
        @Query("number") number: String,
        @Query("plan_ids") planIds: String?,
        @Query("product_code") productCode: Int?,
        @Query("sku") sku: String
    ): Response<ZensionTimeline>

    /**
     * action_ids is one query string, so several ids must be combined before the call.
     */
    @GET("payments/customer_payment_method")
    suspend fun getCustomerPaymentMethods(
        @Header("Virgin-Account-Number") headerAccountNumber: String,
        @Query("number") number: String,
        @Query("action_ids") actionIds: String
    ): Response<List<CustomerPaymentMethod>>

    /**
     * Posts to the same endpoint as confirmPaymentCybersource but without encrypted_payment_data.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment_cybersource")
    suspend fun confirmCybersourcePaymentLite(
        @Field("authentication_transaction_id") authenticationTransactionId: String,
        @Field("order_id") orderId: String,
        @Field("pa_res") paRes: String,
        @Field("jwt") jwt: String,
        @Field("card_exp_date") cardExpDate: String,
        @Field("device_fingerprint_id") deviceFingerprintId: String
    ): Response<PayForServices>

    /**
     * The leading slash resolves this path from the host root rather than under the base URL path;
     * amount and payment_method_id are Ints and go out as decimal text.
     */
    @FormUrlEncoded
    @POST("/payments/recharge_account_balance")
    suspend fun rechargeAccountBalance(
        @Field("number") number: String,
        @Field("voucher_id") voucherId: String,
        @Field("bypass_spending_limit") bypassSpendingLimit: Boolean,
        @Field("amount") amount: Int,
        @Field("payment_method_id") paymentMethodId: Int
    ): Response<RechargeBalance>

    /**
     * confirmPayment and confirmPaymentResponse share this endpoint: this one posts status,
     * encrypted payment data and skip_save_credit_card, the other posts response_code and is_ios.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment")
    suspend fun confirmPayment(
        @Field("order_id") orderId: String,
        @Field("status") status: String,
        @Field("encrypted_payment_data") encryptedPaymentData: String,
        @Field("skip_save_credit_card") skipSaveCreditCard: Boolean
    ): Response<PayForServices>

    @FormUrlEncoded
    @POST("payments/register_instalment")
    suspend fun registerInstalmentWithMethod(
        @Field("payment_method_id") paymentMethodId: String
    ): Response<InstallmentRegistrationDetails>

    @FormUrlEncoded
    @POST("payments/confirm_payment")
    suspend fun confirmPaymentResponse(
        @Field("order_id") orderId: String,
        @Field("response_code") responseCode: String,
        @Field("is_ios") isIos: Boolean
    ): Response<PayForServices>

    /**
     * The card value is sent under the field name cardpin, together with expiry_date.
     */
    @FormUrlEncoded
    @POST("credit_cards/is_eligible")
    suspend fun checkCreditCardEligibility(
        @Field("cardpin") cardPin: String,
        @Field("expiry_date") expiryDate: String
    ): Response<CreditCardEligibilityResponse>
}
