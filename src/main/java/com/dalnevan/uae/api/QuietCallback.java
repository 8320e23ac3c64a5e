/*
 * Callback whose error and success handlers do nothing, for calls whose result is not needed; it
 * still answers true when asked whether to broadcast session expiry.
 */
package com.dalnevan.uae.api;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class QuietCallback<T> extends VirginCallback<T>{
    @Override
    public void onError(Call<T> call, ResponseBody bodyError, @NonNull VirginError virginError) {

    }

    @Override
    public void onSuccess(Call<T> call, T response, Response wResponse) {

    }

    @Override
    public boolean shouldBroadcastSessionExpired() {
        return true;
    }
}
