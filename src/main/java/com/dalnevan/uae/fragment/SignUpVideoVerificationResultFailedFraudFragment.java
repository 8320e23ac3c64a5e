/*
 * Shows the fraud failure result of video verification on a red status bar; its close action ends
 * the whole flow, and each resume logs the screen and an event.
 */
package com.dalnevan.uae.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.dalnevan.uae.R;
import com.dalnevan.uae.VirginApp;
import com.dalnevan.uae.util.AnalyticsTracker;

public class SignUpVideoVerificationResultFailedFraudFragment extends BasicFragment
{
    public static SignUpVideoVerificationResultFailedFraudFragment newInstance() {

        Bundle args = new Bundle();
        SignUpVideoVerificationResultFailedFraudFragment fragment = new SignUpVideoVerificationResultFailedFraudFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getContentResource() {
        return R.layout.fragment_sign_up_video_verification_result_failed_fraud;
    }

    /**
     * Finishes the sign-up flow through the session navigator instead of going back a step.
     */
    @OnClick
    protected void onCloseClick() {
        VirginApp.getFlowSession().getNavigator().finishFlow(getActivity());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(R.color.VIRGIN_RED);
    }

    /**
     * Runs on every return to the fragment, so the screen view and the event are logged again each
     * time.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreenView("18.7.1_Video_error_fraud");
        AnalyticsTracker.logEvent2("signup_vv_error_fraud");
    }
}
