package com.dalnevan.uae.api;

import android.content.Context;

import com.dalnevan.uae.model.ConsiderationScreenDetails;
import com.dalnevan.uae.model.FlowInfo;
import com.dalnevan.uae.model.LoginResponse;

import api.NumberApi;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The services the start screen calls, all on the main API client ({@link ApiClient2}). Where an
 * interface under api/ has the call under the caller's name it is used as it is; the others name
 * the same endpoints the way the start screen calls them.
 */
public class ApiServiceFactory {

    /** App settings: the business configuration, read raw. */
    public interface SettingsService {
        @GET("biz_config/app")
        Call<ResponseBody> getSettings(@Query("refresh") boolean refresh);
    }

    /** The welcome (consideration) screen content. */
    public interface ConsiderationService {
        @GET("cms/intro_screen")
        Call<ConsiderationScreenDetails> getConsiderationScreenDetails(@Query("Virgin-Lang") String language);
    }

    /** Where the signed-in user stands in the sign-up / activation flow. */
    public interface FlowService {
        @GET("me/flow_status")
        Call<FlowInfo> getFlowInfo();
    }

    /** Session for a user who has not signed in yet (guest/device session). */
    public interface AuthService {
        @POST("securitymanagement/login")
        Call<LoginResponse> guestLogin();
    }

    /** This device: advertising id and push token. */
    public interface DeviceService {
        @FormUrlEncoded
        @POST("/devices/advertising_id")
        Call<Void> registerDevice(@Field("gps_adid") String gpsAdId, @Field("android_id") String androidId);

        @FormUrlEncoded
        @POST("devices")
        Call<Void> registerPushToken(@Field("token") String token);
    }

    public static SettingsService settingsService(Context context) {
        return ApiClient2.getRetrofit(context).create(SettingsService.class);
    }

    public static ConsiderationService considerationService(Context context) {
        return ApiClient2.getRetrofit(context).create(ConsiderationService.class);
    }

    public static FlowService flowService(Context context) {
        return ApiClient2.getRetrofit(context).create(FlowService.class);
    }

    public static AuthService authService(Context context) {
        return ApiClient2.getRetrofit(context).create(AuthService.class);
    }

    public static NumberApi numbersService(Context context) {
        return ApiClient2.getRetrofit(context).create(NumberApi.class);
    }

    public static DeviceService deviceService(Context context) {
        return ApiClient2.getRetrofit(context).create(DeviceService.class);
    }
}
