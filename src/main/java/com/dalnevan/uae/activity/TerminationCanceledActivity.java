/*
 * Cancels a pending termination of the current number as soon as the screen opens, then reloads
 * the user profile. onCreate calls startCancellation, which shows a progress dialog and sends the
 * cancel request. The request's success callback calls fetchLoginProfile, and a profile response
 * stores the profile and reveals the container. Both callbacks share progressDialog, which is
 * dismissed by either error or by the profile success. The close button relaunches the home screen
 * as a fresh task.
 */
package com.dalnevan.uae.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.api.ApiClient2;
import com.dalnevan.uae.api.VirginCallback;
import com.dalnevan.uae.api.VirginError;
import com.dalnevan.uae.model.LoginResponse;
import com.dalnevan.uae.ui.home.UDSHomeActivity;
import com.dalnevan.uae.util.DialogFactory;
import com.dalnevan.uae.util.NumberStore;
import com.dalnevan.uae.util.ProgressDialogs;
import com.dalnevan.uae.util.SessionManager;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import com.afollestad.materialdialogs.MaterialDialog;

public class TerminationCanceledActivity extends VirginBaseActivity {

    @BindView(R.id.container)
    protected View containerView;

    /**
     * Holds the dialog from startCancellation until dismissProgressDialog clears it.
     */
    protected MaterialDialog progressDialog = null;

    VirginCallback<Void> cancelCallback = new VirginCallback<Void>() {
        @Override
        public void onError(Call<Void> call, ResponseBody errorBody, VirginError virginError) {
            // Dismissed before the activity check, so the dialog is cleared even when no error is
            // shown.
            dismissProgressDialog();
            if (!isActivityActive()) {
                return;
            }
            DialogFactory.errorDialogFor(TerminationCanceledActivity.this, virginError);

        }

        @Override
        public void onSuccess(Call<Void> call, Void result, Response response) {
            // The dialog is left up here; it stays visible through the profile request and is
            // dismissed by loginCallback.
            if (!isActivityActive()) {
                return;
            }
            fetchLoginProfile();
        }
    };



    private final VirginCallback<LoginResponse> loginCallback = new VirginCallback<LoginResponse>() {
        @Override
        public void onError(Call<LoginResponse> call, ResponseBody errorBody, VirginError virginError) {
            dismissProgressDialog();
            DialogFactory.errorDialogFor(TerminationCanceledActivity.this, virginError);
        }

        @Override
        public void onSuccess(Call<LoginResponse> call, LoginResponse result, Response response) {
            // A null body is passed to onError with a VirginError built from code 100, which
            // dismisses the dialog and shows the error dialog.
            if (result != null) {
                dismissProgressDialog();
                SessionManager.setUserProfile(result.getUserProfile());
                // This class makes the container visible only here, after the profile has been
                // stored.
                containerView.setVisibility(View.VISIBLE);
            } else {
                onError(call, null, new VirginError(100));
            }
        }
    };

    private void restartHome() {
        Intent i = new Intent(this, UDSHomeActivity.class);
        // makeRestartActivityTask builds an intent that clears the current task and starts the
        // home screen as its root; finish then closes this screen.
        startActivity(Intent.makeRestartActivityTask(i.getComponent()));

        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStatusBarColorRes(R.color.VIRGIN_RED);

        startCancellation();
    }

    protected void startCancellation() {
        progressDialog = ProgressDialogs.showProgressWithTitle(this, getString(R.string._resuming), getString(R.string._please_wait));
        // The number sent in the cancel request comes from the stored SIM details.
        String msisdn = NumberStore.getSimDetails().getMobileNumber().getNumber();
        ApiClient2.createSimActivationApi(this).cancelTermination(msisdn).enqueue(cancelCallback);
    }

    protected void dismissProgressDialog() {
        // Works on a local copy of the field. dismiss is wrapped because it can throw if the
        // window is already gone, and the field is nulled so later calls do nothing.
        Dialog dialog = progressDialog;
        if (dialog != null) {
            try {
                if (dialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception ignored) {/*Ignored*/}
            progressDialog = null;
        }
    }

    public void fetchLoginProfile() {
        ApiClient2.createProfileService(this).getCurrentUser().enqueue(loginCallback);
    }

    @OnClick
    protected void onCloseClicked() {
        restartHome();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_termination_cancel;
    }

    @Override
    protected boolean requiresActiveUser() {
        return true;
    }

    @Nullable
    @Override
    protected String getScreenName() {
        return "Account_termination_cancel";
    }
}
