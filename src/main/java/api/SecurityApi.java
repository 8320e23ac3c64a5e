/*
 * Retrofit calls for sign-in, identity checks and account security: password, social, device and
 * BelmeTra logins, email and OTP verification, ID scans, preferences, NPS and logout. Most calls
 * send form-encoded fields, while the three OCR uploads send multipart parts with front and back
 * images and, in two of them, a selfie. Several endpoints are reached through more than one method
 * that differs only in the fields or headers it sends. Paths with a leading slash resolve from the
 * host root instead of the base URL's path.
 */
package api;

import com.dalnevan.uae.model.CheckAccountResponse;
import com.dalnevan.uae.model.CheckEmailResponse;
import com.dalnevan.uae.model.CheckIdentifierResponse;
import com.dalnevan.uae.model.CheckVPNResponse;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.model.Preferences;
import com.dalnevan.uae.model.ProofOfPresentationRequest;
import com.dalnevan.uae.model.ReviewType;
import com.dalnevan.uae.model.TerminatedSocialEmailResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Every method returns an unexecuted Retrofit Call; nothing reaches the network until the caller
 * runs execute or enqueue.
 */
@Deprecated
public interface SecurityApi {

    /**
     * Retrofit leaves a null form field out of the body, so either identifier can be omitted.
     */
    @FormUrlEncoded
    @POST("securitymanagement/check_identifier")
    Call<CheckIdentifierResponse> checkIdentifier(
            @Field("number") String mobileNumber,
            @Field("email") String email
    );

    /**
     * The social token is posted with its provider type, language and carrier, and the result is
     * the same login response type as password login.
     */
    @FormUrlEncoded
    @POST("securitymanagement/social_login")
    Call<LoginResponse> socialLogin(
            @Field("token") String token,
            @Field("social_type") String socialType,
            @Field("lang") String lang,
            @Field("carrier_operator") String carrierOperator
    );

    /**
     * Uses PATCH with a form-encoded body; the Void result means success is read only from the
     * response status.
     */
    @FormUrlEncoded
    @PATCH("securitymanagement/change_password")
    Call<Void> changePassword(
            @Field("old_password") String oldPassword,
            @Field("new_password") String newPassword
    );

    @FormUrlEncoded
    @POST("securitymanagement/send_reset_password_email")
    Call<Void> sendResetPasswordEmail(
            @Field("email") String email,
            @Field("number") String mobileNumber
    );

    @FormUrlEncoded
    @POST("securitymanagement/send_verification_email")
    Call<Void> sendVerificationEmail(
            @Field("email") String email
    );

    /**
     * Overloaded with the one-argument checkEligibility below; both post to the same root-relative
     * path, and this one adds the ID number.
     */
    @FormUrlEncoded
    @POST("/securitymanagement/check_eligibility")
    Call<Void> checkEligibility(
            @Field("eid_number") String eidNumber,
            @Field("process_id") String processId
    );

    /**
     * Coordinates are boxed Doubles, so passing null drops that query parameter instead of sending
     * a value.
     */
    @GET("/securitymanagement/check_location")
    Call<CheckVPNResponse> checkLocation(
            @Query("lat") Double latitude,
            @Query("lng") Double longitude,
            @Query("process_id") String processId
    );

    /**
     * Same path as loginWithBelmeTraAccount. This variant sends an email in the body and no account
     * header.
     */
    @FormUrlEncoded
    @POST("securitymanagement/belmetra/login")
    Call<LoginResponse> loginWithBelmeTra(
            @Field("token") String token,
            @Field("email") String email,
            @Field("eid_number") String eidNumber
    );

    @GET("securitymanagement/me")
    Call<LoginResponse> getCurrentUser();

    /**
     * Login with UAE PASS, eid_number in the request body and the account number as a header.
     */
    @FormUrlEncoded
    @POST("securitymanagement/belmetra/login")
    Call<LoginResponse> loginWithBelmeTraAccount(
            @Field("token") String token,
            @Field("eid_number") String eidNumber,
            @Header("Virgin-Account-Number") String accountNumber
    );

    /**
     * Multipart upload of parsed ID fields plus front and back images; unlike uploadOcr it
     * includes the date of issue and has no selfie, location or flags.
     */
    @Multipart
    @POST("me/mnp_ocr")
    Call<ReviewType> uploadMnpOcr(
            @Part("first_name") RequestBody firstName,
            @Part("sur_name") RequestBody surName,
            @Part("date_of_birth") RequestBody dob,
            @Part("nationality") RequestBody nationality,
            @Part("eid_number") RequestBody eid,
            @Part("eid_date_of_issue") RequestBody eidDateOfIssue,
            @Part("eid_expiry") RequestBody eidExpiry,
            @Part("id_type") RequestBody idType,
            @Part("gender") RequestBody gender,
            @Part MultipartBody.Part imgFront,
            @Part MultipartBody.Part imgBack
    );

    @FormUrlEncoded
    @POST("securitymanagement/email_by_token")
    Call<TerminatedSocialEmailResponse> getEmailByToken(
        @Field("token") String token,
        @Field("social_type") String socialType
    );

    /**
     * Rating and action are sent as integers alongside a free-text comment and the email.
     */
    @FormUrlEncoded
    @POST("me/nps")
    Call<Void> submitNps(
        @Field("comment") String nps_comment,
        @Field("email") String email,
        @Field("rating") int nps_rating,
        @Field("nps_action") int nps_action
    );

    @FormUrlEncoded
    @POST("securitymanagement/belmetra/verify_token")
    Call<Void> verifyBelmeTraToken(
        @Field("token") String accessToken
    );

    @FormUrlEncoded
    @POST("securitymanagement/check_email")
    Call<CheckEmailResponse> checkEmail(
        @Field("email") String email
    );

    /**
     * A bare POST with no fields, which is why it carries no FormUrlEncoded annotation; Retrofit
     * rejects a form-encoded method that has no fields.
     */
    @POST("securitymanagement/login_by_device_id")
    Call<LoginResponse> loginByDeviceId();

    /**
     * Posts the code, email, new password and language together as one form.
     */
    @FormUrlEncoded
    @POST("securitymanagement/set_password")
    Call<Void> setPassword(
        @Field("code") String code,
        @Field("email") String email,
        @Field("password") String password,
        @Field("lang") String lang
    );

    /**
     * Multipart OCR upload with three images, coordinates and two boolean parts; the primitive
     * booleans go through the configured converter because they are not RequestBody values, and
     * they are always sent.
     */
    @Multipart
    @POST("me/ocr")
    Call<ReviewType> uploadOcr(
        @Part("first_name") RequestBody firstNameFront,
        @Part("sur_name") RequestBody surName,
        @Part("date_of_birth") RequestBody dob,
        @Part("nationality") RequestBody nationality,
        @Part("eid_number") RequestBody eid,
        @Part("eid_expiry") RequestBody eidExpiry,
        @Part("id_type") RequestBody idType,
        @Part("gender") RequestBody gender,
        @Part("latitude") RequestBody lat,
        @Part("longitude") RequestBody lng,
        @Part MultipartBody.Part imgFront,
        @Part MultipartBody.Part imgBack,
        @Part MultipartBody.Part imgSelfie,
        @Part("update") boolean isUpdate,
        @Part("ignore_id_mismatch") boolean ignoreIdMismatch,
        @Part("account_numbers") RequestBody acNumbers
    );

    /**
     * Same path as loginWithPassword, but it also posts the mobile number; a null number is
     * dropped from the form.
     */
    @FormUrlEncoded
    @POST("securitymanagement/login")
    Call<LoginResponse> login(
        @Field("email") String email,
        @Field("number") String number,
        @Field("password") String password,
        @Field("lang") String lang,
        @Field("carrier_operator") String carrier_operator
    );

    /**
     * Variant without an ID number, on the same path as the two-argument overload above.
     */
    @FormUrlEncoded
    @POST("/securitymanagement/check_eligibility")
    Call<Void> checkEligibility(
        @Field("process_id") String processId
    );

    @DELETE("securitymanagement/logout")
    Call<Void> logout();

    /**
     * Sends the ID fields as a form and the account number as a header in the same request.
     */
    @FormUrlEncoded
    @POST("me/verify_customer_eid")
    Call<Void> verifyCustomerEid(
        @Field("first_name") String firstName,
        @Field("sur_name") String surName,
        @Field("date_of_birth") String dob,
        @Field("eid_expiry") String eidExpiry,
        @Field("nationality") String nationality,
        @Field("gender") String gender,
        @Field("eid_number") String eidNumber,
        @Field("verification_type") int verification_type,
        @Header("Virgin-Account-Number") String accountNumber);

    /**
     * Token and ID number travel in the query string of a root-relative GET.
     */
    @GET("/securitymanagement/check_accounts")
    Call<CheckAccountResponse> checkAccounts(
        @Query("token") String token,
        @Query("eid_number") String eidNumber
    );

    @FormUrlEncoded
    @POST("me/security_questions")
    Call<Void> submitSecurityQuestions(
        @Field("last_digits_of_eid") String lastDigitsOfEid,
        @Field("date_of_birth") String dob
    );

    /**
     * Uses the same action_type_id field as sendOtp.
     */
    @FormUrlEncoded
    @POST("securitymanagement/validate_otp")
    Call<Void> validateOtp(
        @Field("code") String code,
        @Field("action_type_id") int actionTypeId
    );

    @FormUrlEncoded
    @POST("securitymanagement/validate_verification_code")
    Call<Void> validateVerificationCode(
        @Field("code") String code,
        @Field("email") String email
    );

    /**
     * The account number is posted under the field name number, and preferences go as one
     * caller-built string.
     */
    @FormUrlEncoded
    @POST("me/preferences")
    Call<Void> updatePreferences(
            @Field("number") String accountNumber,
            @Field("preferences") String preferences
    );

    /**
     * Like uploadOcr, but it adds the date of issue and drops ignore_id_mismatch.
     */
    @Multipart
    @POST("me/ocr")
    Call<ReviewType> uploadOcrWithAccounts(
            @Part("first_name") RequestBody firstNameFront,
            @Part("sur_name") RequestBody surName,
            @Part("date_of_birth") RequestBody dob,
            @Part("nationality") RequestBody nationality,
            @Part("eid_number") RequestBody eid,
            @Part("eid_expiry") RequestBody eidExpiry,
            @Part("eid_date_of_issue") RequestBody eidIssuedDate,
            @Part("id_type") RequestBody idType,
            @Part("gender") RequestBody gender,
            @Part("latitude") RequestBody lat,
            @Part("longitude") RequestBody lng,
            @Part MultipartBody.Part imgFront,
            @Part MultipartBody.Part imgBack,
            @Part MultipartBody.Part imgSelfie,
            @Part("update") boolean isUpdate,
            @Part("account_numbers") RequestBody accountNumber
    );

    /**
     * Three methods share this path: this one sends only the app flag and process id, one adds
     * account numbers as a field, and one adds the account header.
     */
    @FormUrlEncoded
    @POST("securitymanagement/belmetra/request_presentation")
    Call<ProofOfPresentationRequest> requestBelmeTraPresentationSimple(
            @Field("is_belmetra_app_installed") boolean isBelmeTraAppInstalled,
            @Field("process_id") int processId
    );

    /**
     * The ID type is an int code while the rest are strings; the expiry parameter maps to the
     * eid_expiry field.
     */
    @FormUrlEncoded
    @POST("me/id_details")
    Call<Void> updateIdDetails(
            @Field("id_type") int idType,
            @Field("id_number") String idNumber,
            @Field("date_of_birth") String dob,
            @Field("eid_expiry") String idGoodTo,
            @Field("nationality") String nationality
    );

    @GET("me/preferences")
    Call<Preferences> getPreferences(@Query("number") String accountNumber);

    @FormUrlEncoded
    @PUT("securitymanagement/update_email")
    Call<Void> updateEmail(
            @Field("email") String email,
            @Field("code") String verificationCode
    );

    @FormUrlEncoded
    @POST("securitymanagement/login")
    Call<LoginResponse> loginWithPassword(
            @Field("email") String email,
            @Field("password") String password,
            @Field("lang") String lang,
            @Field("carrier_operator") String carrierOperator
    );

    @FormUrlEncoded
    @POST("securitymanagement/verify_password")
    Call<Void> verifyPassword(@Field("password") String password);

    /**
     * Account numbers are sent as one form field string rather than as a header.
     */
    @FormUrlEncoded
    @POST("securitymanagement/belmetra/request_presentation")
    Call<ProofOfPresentationRequest> requestBelmeTraPresentationForAccounts(
            @Field("is_belmetra_app_installed") boolean isBelmetraAppInstalled,
            @Field("process_id") int processId,
            @Field("account_numbers") String accountNumbers
    );
    /**
     * Sends the account number as a header, and Retrofit omits that header when it is null.
     */
    @FormUrlEncoded
    @POST("securitymanagement/belmetra/request_presentation")
    Call<ProofOfPresentationRequest> requestBelmeTraPresentation(
            @Field("is_belmetra_app_installed") boolean isBelmetraAppInstalled,
            @Field("process_id") int processId,
            @Header("Virgin-Account-Number") String accountNumber
    );

    /**
     * Action type and channel are integer codes; tmp_otp carries a caller-supplied string and is
     * omitted from the form when null.
     */
    @FormUrlEncoded
    @POST("securitymanagement/send_otp")
    Call<Void> sendOtp(@Field("email") String email, @Field("action_type_id") int actionTypeId, @Field("channel") int channel, @Field("tmp_otp") String otp);

    @FormUrlEncoded
    @POST("securitymanagement/send_verification_email_for_vip")
    Call<Void> sendVipVerificationEmail(@Field("email") String email);

    /**
     * Another bare POST with no fields, so it cannot be form-encoded.
     */
    @POST("securitymanagement/request_change_email")
    Call<Void> requestChangeEmail();
}
