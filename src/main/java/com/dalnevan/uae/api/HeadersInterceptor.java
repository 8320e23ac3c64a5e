/*
 * Adds the app's common headers to each request passing through it. These are a User-Agent built
 * from the app version and the Android release, fixed app, language and API version headers, and
 * the device id. A Session-Id is added when SessionManager holds one, and an account number header
 * when the call did not set one. Version and device details are looked up once and kept in static
 * fields shared by all instances.
 */
package com.dalnevan.uae.api;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalnevan.uae.util.AppInfoProvider;
import com.dalnevan.uae.util.AppVersionUtils;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.SessionManager;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {

    /**
     * The sentinels -1 and null mean not yet looked up. The first constructor fills them, and
     * later constructors keep those values whatever Context they receive. A lookup that itself
     * returns -1 or null is repeated at the next construction.
     */
    private static int versionCode = -1;
    private static String versionName = null;
    private static String deviceId = null;

    public HeadersInterceptor(Context context) {
        if (versionCode == -1) {
            versionCode = AppVersionUtils.getVersionCode(context);
        }
        if (versionName == null) {
            versionName = AppVersionUtils.getVersionName(context);
        }
        if (deviceId == null) {
            deviceId = AppInfoProvider.getDeviceId(context);
        }

    }

    /**
     * Headers are appended with addHeader, so a header the call already carries under one of these
     * names is sent next to the new one, not replaced.
     */
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Request.Builder builder2 = request.newBuilder()
                .addHeader("User-Agent", "DalneVan/" + versionName + "(" + versionCode + ") - " +
                        "(Android " + Build.VERSION.RELEASE + "; API Level " + Build.VERSION.SDK_INT + ")")
                .addHeader("Virgin-App-Version", versionName)
                .addHeader("Virgin-Device-Os", "Huawei")
                .addHeader("Virgin-Device-Id", deviceId)
                .addHeader("Accept", "application/json")
                .addHeader("Virgin-Lang", "en")
                .addHeader("Accept-Version", "v34")
                .addHeader("Virgin-Api-Version", "6.0.0");
        Request newRequest = builder2.build();
        // The session id is read on every request, so a new or cleared session shows up on the
        // next call without rebuilding the client.
        if (SessionManager.getSessionId() != null) {
            newRequest = newRequest.newBuilder()
                    .addHeader("Session-Id", SessionManager.getSessionId())
                    .build();
        }
        // A non-empty account number set on the call is kept; otherwise the number from the
        // current SIM details is used.
        if (TextUtils.isEmpty(request.header("Virgin-Account-Number"))) {
            String accountNumber = "";
            // Any exception from the lookup is swallowed and the value stays an empty string, so
            // this header is always sent, empty when no SIM details are known.
            try {
                if (NumberStore.getSimDetails()!=null && NumberStore.getSimDetails().getAccountNumber()!=null) {
                    accountNumber = NumberStore.getSimDetails().getAccountNumber();
                }
            } catch (Exception e) {
            }
            newRequest = newRequest.newBuilder()
                    .addHeader("Virgin-Account-Number", accountNumber)
                    .build();
        }

        return chain.proceed(newRequest);

    }
}
