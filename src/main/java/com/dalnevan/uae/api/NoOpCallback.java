/*
 * Callback that ignores every success and error result; because it returns true from
 * shouldBroadcastSessionExpired, the base class's onResponse skips the session-expired broadcast
 * for it.
 */
package com.dalnevan.uae.api;

import androidx.annotation.NonNull;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

@SuppressWarnings("EmptyMethod")
public class NoOpCallback<T> extends VirginCallback<T> {
    @Override
    public void onSuccess(final Call<T> call, final T data, final Response response) {
    }

    @Override
    public void onError(Call<T> call, ResponseBody errorBody, @NonNull VirginError virginError) {
    }

    @Override
    public boolean shouldBroadcastSessionExpired() {
        return true;
    }
}
