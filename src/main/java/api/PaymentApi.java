/*
 * Maps payment endpoints: reading and setting payment methods, paying plans or services, managing
 * cards, recharging or sharing balance, deactivating a SIM and confirming an order. Most calls are
 * form posts, but payForServices and rechargeAccountBalanceByBody write a request object as the
 * whole body through the configured converter. Several calls return an order or payment result,
 * and confirmPayment reports a status back for an order id.
 */
package api;

import com.dalnevan.uae.domain.models.payments.CustomerPaymentMethod;
import com.dalnevan.uae.model.CustomerPaymentMethodResponse;
import com.dalnevan.uae.model.FeesDetails;
import com.dalnevan.uae.model.OrderDetails;
import com.dalnevan.uae.model.PayForServices;
import com.dalnevan.uae.model.RechargeBalance;
import com.dalnevan.uae.model.SharingDetails;

import payment2.PayServiceReq;
import payment2.RechargeBalanceReq;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface PaymentApi {
    @GET("payments/get_method")
    Call<CustomerPaymentMethodResponse> getPaymentMethod(
            @Query("number") String number
    );

    /**
     * Card expiry is split into month and year fields and sent in one form body with the CVV, a
     * JWT token and a device fingerprint id.
     */
    @FormUrlEncoded
    @POST("payments/plans_with_alias")
    Call<OrderDetails> payPlansWithAlias(
            @Field("jwt_token") String jwtToken,
            @Field("customer_name") String customerName,
            @Field("cvv") String cvv,
            @Field("card_exp_month") String cardExpMonth,
            @Field("card_exp_year") String cardExpYear,
            @Field("enroll_reference_id") String enrollReferenceId,
            @Field("device_fingerprint_id") String deviceFingerprintId
    );

    /**
     * Account numbers go out as one string field, so any list of accounts must be joined by the
     * caller before this call.
     */
    @FormUrlEncoded
    @POST("payments/manage_credit_card")
    Call<OrderDetails> manageCreditCard(@Field("jwt_token") String jwtToken,
                                              @Field("cvv") String cvv,
                                              @Field("card_exp_month") String cardExpMonth,
                                              @Field("card_exp_year") String cardExpYear,
                                              @Field("customer_name") String customerName,
                                              @Field("number") String number,
                                              @Field("account_numbers") String accountNumbers,
                                              @Field("action_type_id") int actionType,
                                              @Field("enroll_reference_id") String enrollmentReferenceId,
                                              @Field("device_fingerprint_id") String deviceFingerprintId);

    @GET("payments/customer_payment_method")
    Call<ArrayList<CustomerPaymentMethod>> getCustomerPaymentMethods(
            @Query("number") String number,
            @Query("action_ids") String actionIds
    );

    /**
     * Each id in the varargs becomes its own payment_method_ids form field, so ids "3" and "5"
     * send the key twice.
     */
    @FormUrlEncoded
    @POST("payments/set_default_payment_method")
    Call<Void> setDefaultPaymentMethod(
            @Field("number") String number,
            @Field("payment_method_ids") String... paymentMethodIds);

    @FormUrlEncoded
    @POST("payments/set_method")
    Call<Void> setPaymentMethod(
            @Field("number") String number,
            @Field("payment_method_id") int paymentMethodId
    );

    /**
     * The PayServiceReq object is written as the whole body by the Retrofit converter, so no form
     * encoding applies here.
     */
    @POST("payments/pay_for_services")
    Call<PayForServices> payForServices(@Body PayServiceReq payServiceReq);

    @GET("payments/fees")
    Call<FeesDetails> getFees(
            @Query("fee_type") String feeType
    );


    /**
     * Posts to the same path as rechargeAccountBalance but with a serialized body and a
     * PayForServices reply; the leading slash resolves the path from the host root.
     */
    @POST("/payments/recharge_account_balance")
    Call<PayForServices> rechargeAccountBalanceByBody(
            @Body RechargeBalanceReq rechargeBalanceReq
    );


    /**
     * The amount and payment method id are ints sent as form fields, while the voucher code is a
     * String field that is dropped when null.
     */
    @FormUrlEncoded
    @POST("/payments/recharge_account_balance")
    Call<RechargeBalance> rechargeAccountBalance(@Field("number") String number,
                                                 @Field("voucher_id") String vourcherCode,
                                                 @Field("bypass_spending_limit") boolean bypassSpendingLimit,
                                                 @Field("amount") int amount,
                                                 @Field("payment_method_id") int paymentType
    );



    /**
     * The amount is a long, and each party is given by number, with a verification hash string
     * sent alongside the service and action types.
     */
    @FormUrlEncoded
    @POST("payments/share")
    Call<SharingDetails> shareBalance(@Field("number") String senderNumber,
                                      @Field("receiver_number") String receiverNumber,
                                      @Field("amount_to_share") long amountToShare,
                                      @Field("service_type") int serviceType,
                                      @Field("action_type_id") int actionType,
                                      @Field("verification_hash") String verificationHash);

    /**
     * Plan ids come as varargs, each one a separate plan_ids field, so an empty array sends no
     * plan_ids field at all.
     */
    @FormUrlEncoded
    @POST("payments/plan_payment")
    Call<OrderDetails> planPayment(@Field("number") String planNumber,
                                   @Field("payment_priority_id") int paymentPriority,
                                   @Field("action_type") int actionTypeId,
                                   @Field("plan_ids") String... message);

    @FormUrlEncoded
    @POST("payments/deactivate_sim")
    Call<PayForServices> deactivateSim(@Field("number") String number,
                                       @Field("cvv") String cvv);

    /**
     * Reports an order's status as form fields; the boolean is sent as the text true or false.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment")
    Call<PayForServices> confirmPayment(@Field("order_id") String orderId,
                                        @Field("status") String status,
                                        @Field("skip_save_credit_card") boolean isAddingCard);


}
