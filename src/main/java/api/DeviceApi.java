/*
 * Posts a device token, and separately an advertising ID with an Android ID, to the backend as
 * form fields; neither call expects a response body.
 */
package api;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface DeviceApi {
    @FormUrlEncoded
    @POST("devices")
    Call<Void> registerDevice(@Field("token") String deviceToken);

    @FormUrlEncoded
    @POST("/devices/advertising_id")
    Call<Void> registerAdvertisingId(@Field("gps_adid") String gpsAdId, @Field("android_id") String androidId);
}
