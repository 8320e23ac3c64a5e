package api;

import com.dalnevan.uae.model.AutoRechargeDetails;
import com.dalnevan.uae.model.Balance;
import com.dalnevan.uae.model.BalanceDetails;
import com.dalnevan.uae.model.CreditCardEligibilityResponse;
import com.dalnevan.uae.model.PaymentHistory;
import com.dalnevan.uae.model.PaymentHistoryInvoice;
import com.dalnevan.uae.model.PaymentMethodsInfo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Primitive fields are always sent as their string form. Doubles keep a decimal point, so an
 * amount of 50 goes out as amount=50.0. getPaymentHistory always adds category=all next to from
 * and to.
 */
public interface BillingApi {

    /**
     * Checks whether the credit card is eligible.
     * POST credit_cards/is_eligible
     */
    @FormUrlEncoded
    @POST("credit_cards/is_eligible")
    Call<CreditCardEligibilityResponse> checkCreditCardEligibility(
            @Field("cardpin") String cardPin,
            @Field("expiry_date") String expiryDate
    );

    /**
     * Fetches the balance details for the given mobile number.
     *
     * @return Call object containing BalanceDetails model.
     */
    @GET("me/summary")
    Call<BalanceDetails> getBalanceSummary(@Query("account_number") String accountNum, @Query("number") String mobileNumber);

    /**
     * Fetches the auto recharge details for the given mobile number.
     *
     * @return Call object containing AutoRechargeDetails model.
     */
    @GET("me/auto_recharge")
    Call<AutoRechargeDetails> getAutoRecharge(@Query("number") String mobileNumber);

    /**
     * Fetches the payment history for given mobile number and time period.
     *
     * @param mobileNumber the mobile number for which details to be fetched.
     * @param fromDate     the date from which history to be fetched.
     * @param toDate       the date up to which history to be fetched.
     * @return Call object containing PaymentHistory model.
     */
    @GET("payments/history_details?category=all")
    Call<PaymentHistory> getPaymentHistory(@Query("number") String mobileNumber, @Query("from") String fromDate, @Query("to") String toDate);

    /**
     * Fetches the payment invoice for given invoice number.
     *
     * @param invoiceNumber the invoice number for which to fetch the invoice.
     * @return Call object containing PaymentHistoryInvoice model.
     */
    @GET("payment_history/invoice")
    Call<PaymentHistoryInvoice> getPaymentInvoice(@Query("invoice_number") String invoiceNumber);

    /**
     * The long goes out in plain decimal, so 500 is sent as value=500. disable is written as true
     * or false and is sent on every call.
     */
    @FormUrlEncoded
    @POST("me/spending_limit")
    Call<Void> setSpendingLimit(@Field("number") String mobileNumber, @Field("value") long spendingLimit, @Field("disable") boolean disable);

    /**
     * Fetches the current balance for the given mobile number.
     *
     * @return Call object containing Balance model.
     */
    @GET("me/current_balance")
    Call<Balance> getCurrentBalance(@Query("number") String mobileNumber);

    /**
     * Takes the account number, not a mobile number, and sends it as account_number.
     */
    @GET("me/credit_card")
    Call<List<PaymentMethodsInfo>> getPaymentMethods(@Query("account_number") String accountNum);

    /**
     * Updates the auto recharge details for the given mobile number.
     *
     * @param mobileNumber             the mobile number to update.
     * @param minimumRechargeBalance   the minimum recharge balance to set.
     * @param rechargeAmount           the auto recharge amount to set.
     * @param askForConfirmationFirst  whether to ask for confirmation before auto recharge.
     * @return an empty response from the server.
     */
    @FormUrlEncoded
    @POST("me/auto_recharge")
    Call<Void> updateAutoRecharge(
            @Field("number") String mobileNumber,
            @Field("minimum_recharge_balance") double minimumRechargeBalance,
            @Field("amount") double rechargeAmount,
            @Field("ask_me") boolean askForConfirmationFirst
    );
}
