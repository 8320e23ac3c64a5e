/*
 * Retrofit calls that post one survey answer as form fields and read the list of payment
 * alternatives.
 */
package api;

import com.dalnevan.uae.model.OtherPaymentOption;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SurveyApi {
    @FormUrlEncoded
    @POST("surveys")
    Call<Void> submitSurvey(@Field("email") String email, @Field("survey_type") String surveyType, @Field("answer") String answer);

    /**
     * Plain GET taking no parameters.
     */
    @GET("surveys/payment_alternatives")
    Call<List<OtherPaymentOption>> getPaymentAlternatives();
}
