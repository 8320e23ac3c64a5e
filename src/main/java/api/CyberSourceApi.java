/*
 * Describes three backend payment calls as Retrofit methods: two bodiless POSTs that fetch a flex
 * key and a JWT, and a form-encoded confirmation. Each method returns an unexecuted Call, so
 * nothing is sent until the caller executes or enqueues it.
 */
package api;

import androidx.annotation.Nullable;

import com.dalnevan.uae.model.CyberSourceFlexKeyResponse;
import com.dalnevan.uae.model.CyberSourceJWT;
import com.dalnevan.uae.model.PayForServices;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface CyberSourceApi {

    @POST("payments/flex_key")
    Call<CyberSourceFlexKeyResponse> createFlexKey();

    @POST("payments/jwt")
    Call<CyberSourceJWT> createJwt();

    /**
     * Retrofit leaves out any null form field, so a null encryptedPaymentData means the body has
     * no encrypted_payment_data key at all.
     */
    @FormUrlEncoded
    @POST("payments/confirm_payment_cybersource")
    Call<PayForServices> confirmPayment(
            @Field("authentication_transaction_id") String authtransactionId,
            @Field("order_id") String orderId,
            @Field("pa_res") String paRes,
            @Field("jwt") String jwt,
            @Field("card_exp_date") String cardExpDate,
            @Field("device_fingerprint_id") String deviceFingerprintId,
            @Field("encrypted_payment_data") @Nullable String encryptedPaymentData);



}
