/*
 * Shows the failed SIM activation screen and lets the user retry activation for the current
 * account's number. The retry button sends the request through retryCallback: success closes the
 * screen, and failure shows an error dialog and leaves the screen open for another try. Back
 * closes this screen together with the rest of its task affinity.
 */
package com.dalnevan.uae.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.util.DialogUtils;
import com.dalnevan.uae.util.SessionManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Simple class for holding failed sim activation screen and attempting retry of sim activation.
 */
public class SimActivationFailed extends BaseActivity2 {

    /**
     * Does not check the activity's lifecycle before finishing or showing the error dialog.
     */
    VirginCallback<Void> retryCallback = new VirginCallback<Void>() {

        @Override
        public void onError(Call<Void> call, ResponseBody responseBody, @NonNull VirginError VirginError) {
            DialogUtils.showErrorDialog(SimActivationFailed.this, VirginError);
        }

        @Override
        public void onSuccess(Call<Void> call, Void response, Response rawResponse) {
            finish();
        }
    };

    private void retryActivation() {
        // Uses the number of the current session account.
        String msisdn = SessionManager.getCurrentAccount().getMobileNumber().getNumber();
        // Attaches the loading dialog to the callback before the request is enqueued.
        retryCallback.showDialogWithTitle(this, R.string._loading, R.string._please_wait);
        ApiClient.activationService(this).retryActivation(msisdn).enqueue(retryCallback);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_sim_activation_failed;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finishAffinity();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick
    protected void onRetryButtonClick() {
        retryActivation();
    }
}
